// Stand-in for kotlin-android-extensions' synthetic views, which can't run here: the views of
// layout activity_main that MainActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.jalneren.us.cat.R
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * Each read looks the view up anew and throws if it is absent, while the plugin caches views and
 * yields null.
 */
val Activity.recyclerCat: XRecyclerView get() = findViewById<XRecyclerView>(R.id.recyclerCat)!!
val Activity.bt_animal: Button get() = findViewById<Button>(R.id.bt_animal)!!
val Activity.iv_voice_cat: ImageView get() = findViewById<ImageView>(R.id.iv_voice_cat)!!
val Activity.iv_voice_cat_animation: ImageView get() = findViewById<ImageView>(R.id.iv_voice_cat_animation)!!
val Activity.mLLVoice: LinearLayout get() = findViewById<LinearLayout>(R.id.mLLVoice)!!
val Activity.mTvTip: TextView get() = findViewById<TextView>(R.id.mTvTip)!!
val Activity.adViewMian: AdView get() = findViewById<AdView>(R.id.adViewMian)!!
