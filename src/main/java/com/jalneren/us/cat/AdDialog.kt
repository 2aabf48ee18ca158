/*
 * Animated dialog with a watch button and a close icon. The watch button dismisses and then runs
 * the listener given to setDialogListener, while the close icon only dismisses.
 */
package com.jalneren.us.cat

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.flyco.animation.Attention.Swing
import com.flyco.animation.SlideExit.SlideBottomExit
import com.flyco.dialog.widget.base.BaseDialog

class AdDialog(context: Context): BaseDialog<AdDialog>(context){
    private var btWatch: Button?=null
    private var back: ImageView?=null
    private var callback: (() -> Unit)? = null

    override fun onCreateView(): View {
        showAnim(Swing())
        dismissAnim(SlideBottomExit())
        widthScale(0.85f)
        val v = View.inflate(context, R.layout.dialog_video, null)
        btWatch = v.findViewById<Button>(R.id.bt_watch)
        back = v.findViewById<ImageView>(R.id.ad_back)
        return v
    }

    /**
     * Listeners are attached here, after onCreateView has filled both view fields; dismiss runs
     * before the callback.
     */
    override fun setUiBeforShow() {
        btWatch?.setOnClickListener {
            dismiss()
            callback?.invoke()
        }

        back?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Replaces any earlier callback; if none is set, the watch button just dismisses.
     */
    fun setDialogListener(callback: () -> Unit) {
        this.callback = callback
    }
}
