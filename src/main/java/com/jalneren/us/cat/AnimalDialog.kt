/*
 * Picker dialog showing nine cards. Tapping a card reports its zero-based position to the listener
 * and closes the dialog, while the back icon closes it without reporting. onCreateView inflates
 * the layout and keeps the card and icon views, and setUiBeforShow then wires them, so card clicks
 * arrive in this class's onClick.
 */
package com.jalneren.us.cat

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.flyco.animation.BounceEnter.BounceRightEnter
import com.flyco.animation.SlideExit.SlideRightExit
import com.flyco.dialog.widget.base.BaseDialog

class AnimalDialog(context: Context) : BaseDialog<AnimalDialog>(context), View.OnClickListener {
    private var cardView1: CardView?=null
    private var cardView2: CardView?=null
    private var cardView3: CardView?=null
    private var cardView4: CardView?=null
    private var cardView5: CardView?=null
    private var cardView6: CardView?=null
    private var cardView7: CardView?=null
    private var cardView8: CardView?=null
    private var cardView9: CardView?=null
    private var back:ImageView?=null
    private var callback: ((Int) -> Unit)? = null

    override fun onCreateView(): View {
        showAnim(BounceRightEnter())
        dismissAnim(SlideRightExit())
        // widthScale(0.85f) sizes the dialog relative to the screen width.
        widthScale(0.85f)
        val v = View.inflate(context, R.layout.dialog_animal, null)
        cardView1 = v.findViewById<CardView>(R.id.cardView1)
        cardView2 = v.findViewById<CardView>(R.id.cardView2)
        cardView3 = v.findViewById<CardView>(R.id.cardView3)
        cardView4 = v.findViewById<CardView>(R.id.cardView4)
        cardView5 = v.findViewById<CardView>(R.id.cardView5)
        cardView6 = v.findViewById<CardView>(R.id.cardView6)
        cardView7 = v.findViewById<CardView>(R.id.cardView7)
        cardView8 = v.findViewById<CardView>(R.id.cardView8)
        cardView9 = v.findViewById<CardView>(R.id.cardView9)
        back=v.findViewById<ImageView>(R.id.ad_back)
        return v
    }

    /**
     * All nine cards share this one listener, so onClick tells them apart by view id.
     */
    override fun setUiBeforShow() {
        cardView1?.setOnClickListener(this)
        cardView2?.setOnClickListener(this)
        cardView3?.setOnClickListener(this)
        cardView4?.setOnClickListener(this)
        cardView5?.setOnClickListener(this)
        cardView6?.setOnClickListener(this)
        cardView7?.setOnClickListener(this)
        cardView8?.setOnClickListener(this)
        cardView9?.setOnClickListener(this)

       back?.setOnClickListener {
           this.dismiss()
        }
    }

    /**
     * Only the last callback set is kept; without one, a card tap still closes the dialog.
     */
    fun setDialogListener(callback: (Int) -> Unit) {
        this.callback = callback
    }

    /**
     * Maps card ids to indexes: cardView1 gives 0, cardView5 gives 4, cardView9 gives 8. Any other
     * id, or a null view, invokes nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cardView1 -> {
                callback?.invoke(0)
            }
            R.id.cardView2 -> {
                callback?.invoke(1)
            }
            R.id.cardView3 -> {
                callback?.invoke(2)
            }
            R.id.cardView4 -> {
                callback?.invoke(3)
            }
            R.id.cardView5 -> {
                callback?.invoke(4)
            }
            R.id.cardView6 -> {
                callback?.invoke(5)
            }
            R.id.cardView7 -> {
                callback?.invoke(6)
            }
            R.id.cardView8 -> {
                callback?.invoke(7)
            }
            R.id.cardView9 -> {
                callback?.invoke(8)
            }
        }
        // Runs after the callback on every click, so the dialog closes even when no card matched.
        dismiss()
    }
}
