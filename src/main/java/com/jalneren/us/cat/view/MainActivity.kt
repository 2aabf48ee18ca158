/*
 * Runs a grid of sound items plus a press-and-hold area, with all audio going through one shared
 * MediaPlayer via setVoice, which resets it and prepares asynchronously. Tapping an unlocked grid
 * item plays its mp3 asset, while a locked item opens a dialog that leads to a rewarded video. The
 * reward callback unlocks the item at positionNumber and saves the whole list through HawkTools,
 * so positionNumber must be set before the video is shown. The counters clickNumber and
 * clickNumberItem each call showAd on the fifth counted action since their last reset, and showAd
 * shows the interstitial only if it is loaded.
 */
package com.jalneren.us.cat.view

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Handler
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.android.tu.loadingdialog.LoadingDailog
import com.flyco.animation.BounceEnter.BounceEnter
import com.flyco.animation.SlideExit.SlideBottomExit
import com.flyco.dialog.listener.OnBtnClickL
import com.flyco.dialog.widget.NormalDialog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.jalneren.baselibrary.BaseActivity
import com.jalneren.cataidog.code.bean.DataBean
import com.jalneren.us.cat.AdDialog
import com.jalneren.us.cat.AnimalDialog
import com.jalneren.us.cat.Contact
import com.jalneren.us.cat.R
import com.jalneren.us.cat.adapter.CAdapter
import com.jalneren.weight.HawkTools
import kotlinx.android.synthetic.main.activity_main.*

import java.io.IOException
import java.util.Random
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {
    /**
     * Items backing the grid, indexed by adapter position; typeLock "1" marks an item as locked,
     * and the reward callback changes it to "0".
     */
    var list: ArrayList<DataBean> = ArrayList()
    var listSp: ArrayList<DataBean>? = ArrayList()
    lateinit var adapter: CAdapter
    var animationDrawableCat: AnimationDrawable? = null
    /**
     * Uptime in ms of the last press on mLLVoice, compared on release to tell a hold of more than
     * 600 ms from a tap.
     */
    var startClickTime: Long = 0
    /**
     * Wall-clock time of the back press that last showed the exit toast.
     */
    var clickTime: Long = 0
    var mInterstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    /**
     * Counts hold-and-release plays; clickNumberItem counts grid and animal-dialog plays, and
     * showVideoAd also resets it.
     */
    var clickNumber = 0
    var clickNumberItem = 0
    var videoNumber = 0
    private lateinit var dialog: LoadingDailog
    /**
     * Grid index of the last tapped item, set for locked and unlocked items alike;
     * onUserEarnedReward unlocks this index.
     */
    var positionNumber: Int = 0


    val adLoadCallback = object : RewardedAdLoadCallback() {
        override fun onRewardedAdLoaded() {

        }

        override fun onRewardedAdFailedToLoad(errorCode: Int) {

        }
    }
    /**
     * Closing the video builds and loads a new RewardedAd through initVideoAd, so a later
     * showVideoAd has a fresh ad to check with isLoaded.
     */
    val adCallback = object : RewardedAdCallback() {
        override fun onRewardedAdClosed() {

            super.onRewardedAdClosed()
            initVideoAd()
        }

        override fun onUserEarnedReward(rewardItem: RewardItem) {
            // Persisting the list under Contact.CAT_LIST lets initData restore the unlock on the
            // next launch.
            list[positionNumber].typeLock = "0"
            adapter.setdata(list)
            HawkTools.putHawkValue(Contact.CAT_LIST, list)
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_main
    override fun initView() {
        // Created once and reused by showAd; because it cannot be cancelled, the user waits out
        // the 680 ms delay before the interstitial.
        dialog = LoadingDailog.Builder(this)
                .setMessage("Loading...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create()
        showBannerAd()
        initVideoAd()
        initAd()
        // initData must run before initRecycleView, because the adapter is handed list there.
        initData()
        initRecycleView()
        initHeadView()
    }

    var player: MediaPlayer? = null
    private fun initData() {
        // This single player is shared by every setVoice call and is released in onDestroy.
        player = MediaPlayer()
        list = Contact.getListData()
        // The saved list replaces the default Contact.getListData() only when one has been stored.
        listSp = HawkTools.getHawkValue(Contact.CAT_LIST)
        if (listSp != null) {
            list = listSp!!
        }
    }

    private fun initRecycleView() {
        adapter = CAdapter(this)
        recyclerCat.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerCat.setPullRefreshEnabled(false)
        recyclerCat.layoutManager = GridLayoutManager(this, 3)
        recyclerCat.itemAnimator = DefaultItemAnimator()
        recyclerCat.adapter = adapter
        adapter.setdata(list)
        // Locked items open the ad dialog instead of playing; unlocked ones play "path.mp3" (the 6
        // is ignored because isExact is true) and count toward the item interstitial.
        adapter.setMylistener { position: Int ->
            positionNumber = position
            if (list[position].typeLock != "1") {
                setVoice(list[position].path
                        , 6
                        , "mp3"
                        , true
                )
                checkNumberItem()
            } else {
                showDialog()
            }
        }
        bt_animal.setOnClickListener {
            showDialogAnimal()
        }
    }

    private fun showDialogAnimal() {
        val dialog = AnimalDialog(this)
        dialog.onCreateView()
        dialog.setUiBeforShow()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        // The tag picks the asset zoom<tag>.mp3, so a tag of 3 plays zoom3.mp3.
        dialog.setDialogListener { tag ->
            setVoice("zoom$tag"
                    , 6
                    , "mp3"
                    , true
            )
            checkNumberItem()
        }
    }

    private fun initHeadView() {
        // The background must be an AnimationDrawable, or this cast throws ClassCastException.
        animationDrawableCat = iv_voice_cat_animation.background as AnimationDrawable
        mLLVoice.isLongClickable = true
        mLLVoice.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Loops the scanning sound for as long as the finger stays down.
                    setVoice("scanning_voice",
                            6,
                            "mp3", true, true)
                    mTvTip.text = "Loosen your hand"
                    startClickTime = SystemClock.uptimeMillis()
                    iv_voice_cat_animation.visibility = View.VISIBLE
                    iv_voice_cat.visibility = View.GONE
                    if (animationDrawableCat != null) {
                        animationDrawableCat!!.start()
                    }

                }
                MotionEvent.ACTION_UP -> {

                    // A long hold plays a random non-looping cat clip, and that replaces the
                    // scanning loop because setVoice resets the player first; with 99 the index
                    // runs from 1 to 98, e.g. cat_voice37.m4a.
                    if (SystemClock.uptimeMillis() - startClickTime > 600) {
                        setVoice("cat_voice",
                                99,
                                "m4a", false)
                        checkNumber()
                    } else {
                        // On a short tap, the scanning loop is stopped and the player reset, and
                        // the press time is restarted.
                        if (player != null) {
                            player!!.stop()
                            player!!.reset()
                        }
                        Toast.makeText(this@MainActivity, "Time is too short ~ ", Toast.LENGTH_SHORT).show()
                        startClickTime = SystemClock.uptimeMillis()
                    }

                    mTvTip.text = "Long press to speak"
                    iv_voice_cat_animation.visibility = View.GONE
                    iv_voice_cat.visibility = View.VISIBLE
                    if (animationDrawableCat != null) {
                        animationDrawableCat!!.stop()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after this listener.
            false
        }
    }

    // isExact plays the asset "name.type"; otherwise a random numbered variant "name<index>.type"
    fun setVoice(name: String, number: Int, type: String, isExact: Boolean, isLoop: Boolean = false) {
        try {
            val asset = if (isExact) {
                assets?.openFd("$name.$type")
            } else {
                // nextInt(number - 1) yields 0..number-2, so the index runs from 1 to number-1 (1
                // to 5 for 6); a number below 2 makes nextInt throw IllegalArgumentException.
                val index = Random().nextInt(number - 1) + 1
                assets?.openFd("$name$index.$type")
            }
            if (asset != null) {
                // stop and reset return the player to the idle state that setDataSource requires,
                // whatever state the previous sound left it in.
                player?.stop()
                player?.reset()
                player?.setDataSource(asset.fileDescriptor, asset.startOffset, asset.length)
                asset.close()
                player?.isLooping = isLoop
                asyncPrepare()
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun asyncPrepare() {
        // Preparation does not block the caller; playback begins from the prepared listener.
        player?.prepareAsync()
        player?.setOnPreparedListener {
            player?.start()
        }
        player?.setOnCompletionListener {
        }
    }

    private fun showBannerAd() {
        val adRequest = AdRequest.Builder().build()
        adViewMian.loadAd(adRequest)
        // The banner is shown only once an ad has loaded and is hidden on failure.
        adViewMian.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adViewMian.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                adViewMian.visibility = View.GONE
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here, and exit decides whether the app closes.
            exit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun exit() {
        // A first press, or one more than 2000 ms after the last toast, only shows the toast; a
        // second press within 2000 ms ends the process with exitProcess(0).
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(this, "Press the back button again to exit the app", Toast.LENGTH_SHORT).show()
            clickTime = System.currentTimeMillis()
        } else {
            exitProcess(0)
        }
    }

    private fun initVideoAd() {
        rewardedAd = RewardedAd(this
                , resources.getString(R.string.VIDEO_AD))
        rewardedAd?.loadAd(AdRequest.Builder().build(), adLoadCallback)
    }

    fun showVideoAd() {
        if (rewardedAd != null) {
            // Showing the video resets clickNumberItem, so the next item interstitial needs five
            // more counted plays.
            if (rewardedAd!!.isLoaded) {
                rewardedAd!!.show(this, adCallback)
                clickNumberItem = 0
            } else {
                Toast.makeText(this, "Check your network Please try again later", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showDialog() {
        val dialog = AdDialog(this)
        dialog.onCreateView()
        dialog.setUiBeforShow()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        // The dialog's confirm action goes straight to showVideoAd, which only toasts if no video
        // has loaded yet.
        dialog.setDialogListener {
            showVideoAd()
        }
    }

    private fun showAdDialog(position: Int) {
        val dialog = NormalDialog(this)
        dialog.title("Tips ฅ'ω'ฅ ")
        dialog.content("Watch incentive videos to unlock forever for free")
        dialog.titleLineColor(ContextCompat.getColor(dialog.context, R.color.theme))
        dialog.titleTextColor(ContextCompat.getColor(dialog.context, R.color.theme))
        dialog.titleTextSize(17f)
        dialog.btnNum(2).btnText("cancel", "determine")
        // The first button only dismisses; the second dismisses and then tries showVideoAd.
        dialog.setOnBtnClickL(
                OnBtnClickL {
                    dialog.dismiss()
                },
                OnBtnClickL {
                    dialog.dismiss()
                    showVideoAd()
                }
        )
        dialog.show()
        dialog.showAnim(BounceEnter())
        dialog.dismissAnim(SlideBottomExit())
    }

    private fun initAd() {
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd?.adUnitId = resources.getString(R.string.CHAYE_AD)
        mInterstitialAd?.loadAd(AdRequest.Builder().build())
        mInterstitialAd?.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Reloading on close means the next showAd can find a loaded interstitial.
                mInterstitialAd?.loadAd(AdRequest.Builder().build())
            }

            override fun onAdFailedToLoad(errorCode: Int) {
            }

            override fun onAdLoaded() {

            }
        }
    }

    fun showAd() {
        mInterstitialAd?.let {
            // If the ad is not loaded, nothing is shown and the counter that called this has
            // already reset, so that chance is skipped.
            if (it.isLoaded) {
                dialog.show()
                // Handler() binds to the calling thread's Looper, here the main thread, so the
                // dismiss and show run on the UI thread 680 ms later.
                Handler().postDelayed({
                    dialog.dismiss()
                    it.show()
                }, 680)
            }
        }
    }

    fun checkNumber() {
        // From 0, the first four calls raise the count to 4, and the fifth call resets it to 0 and
        // calls showAd.
        if (clickNumber < 4) {
            clickNumber++
        } else {
            clickNumber = 0
            showAd()
        }
    }

    fun checkNumberItem() {
        if (clickNumberItem < 4) {
            clickNumberItem++
        } else {
            clickNumberItem = 0
            showAd()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player and setting it to null turns any later player?. call in setVoice
        // into a no-op.
        if (player != null) {
            player!!.stop()
            player!!.reset()
            player!!.release()
            player = null
        }
        // The banner view is destroyed together with the activity, and onResume resumes it.
        adViewMian.destroy()
    }

    override fun onResume() {
        super.onResume()
        adViewMian.resume()
    }
}
