/*
 * Shows each DataBean as a round image in a RecyclerView, with a lock overlay, and reports taps by
 * row position. setdata replaces the list and refreshes every row. onCreateViewHolder inflates
 * item_place into an ItemHolder, and onBindViewHolder hands that holder the row's bean and
 * position. ItemHolder.bindData picks the image from the position and the overlay from typeLock,
 * then wires a click that may animate and then calls the callback set through setMylistener.
 */
package com.jalneren.us.cat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalneren.cataidog.code.bean.DataBean
import com.jalneren.us.cat.R
import de.hdodenhof.circleimageview.CircleImageView

class CAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the row position on each tap; while null, a tap only plays the animation.
     */
    var callback: ((Int) -> Unit)? = null

    /**
     * Source for getItemCount and onBindViewHolder, so positions index straight into this list.
     */
    var dataList: ArrayList<DataBean> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only ItemHolder instances.
        val itemHolder = holder as ItemHolder
        val data: DataBean = dataList[position]
        itemHolder.bindData(data, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_place, parent, false)
        return ItemHolder(view)
    }

    fun setdata(dataList: ArrayList<DataBean>) {
        // Keeps the caller's list object rather than a copy, so later edits to it reach the screen
        // only after another notify call.
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Overwrites any earlier callback; only the latest one is invoked.
     */
    fun setMylistener(callback: (Int) -> Unit) {
        this.callback = callback
    }

    inner class ItemHolder(item: View) : RecyclerView.ViewHolder(item) {

        var profile_image: CircleImageView? = null
        var ll_cat_lock: LinearLayout? = null
        /**
         * Loaded on the first tap of this holder and reused for later taps on it.
         */
        val mLoadingAnim: Animation by lazy {
            AnimationUtils.loadAnimation(context, R.anim.anim_small)
        }

        init {
            // Views are looked up once per holder, not on every bind, so recycled holders reuse
            // them.
            profile_image = itemView.findViewById<CircleImageView>(R.id.profile_image)
            ll_cat_lock = itemView.findViewById<LinearLayout>(R.id.ll_cat_lock)
        }

        fun bindData(data: DataBean, position: Int) {
            // The image follows the position, not the bean: positions 0 to 29 map to cat_1 to
            // cat_30, so position 4 shows cat_5.
            val drawable = when (position) {
                0 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_1)
                }
                1 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_2)
                }
                2 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_3)
                }
                3 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_4)
                }
                4 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_5)
                }
                5 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_6)
                }
                6 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_7)
                }
                7 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_8)
                }
                8 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_9)
                }
                9 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_10)
                }
                10 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_11)
                }
                11 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_12)
                }
                12 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_13)
                }
                13 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_14)
                }
                14 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_15)
                }
                15 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_16)
                }
                16 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_17)
                }
                17 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_18)
                }
                18 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_19)
                }
                19 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_20)
                }
                20 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_21)
                }
                21 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_22)
                }
                22 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_23)
                }
                23 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_24)
                }
                24 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_25)
                }
                25 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_26)
                }
                26 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_27)
                }
                27 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_28)
                }
                28 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_29)
                }
                29 -> {
                    ContextCompat.getDrawable(context, R.mipmap.cat_30)
                }
                else -> {
                    // Any position outside 0 to 29, such as 31, reuses cat_1.
                    ContextCompat.getDrawable(context, R.mipmap.cat_1)
                }
            }

            profile_image?.setImageDrawable(drawable)

            // Only the exact string "0" hides the overlay; "1", "2" or null leave it shown.
            if (data.typeLock == "0") {
                ll_cat_lock?.visibility = View.GONE
            } else {
                ll_cat_lock?.visibility = View.VISIBLE
            }
            // Each bind sets a new listener that replaces the old one, so a recycled holder
            // reports its current bean and position. The animation check tests only for "1", so a
            // typeLock of "2" shows the overlay and still animates, while "0" animates with no
            // overlay.
            profile_image?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //点击时添加动画效果
                    if ("1" != data.typeLock) {
                        profile_image?.startAnimation(mLoadingAnim)
                    }
                    // Runs whether or not the animation played, passing the position given to
                    // bindData.
                    callback?.invoke(position)
                }
            })
        }
    }
}
