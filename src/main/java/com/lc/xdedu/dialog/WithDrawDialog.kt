/*
 * Collects a real name and an account in a dialog and hands them to a subclass. The confirm button
 * copies both fields, trims them into current_realname and current_account, calls the abstract
 * onAffirm and then dismisses. The close button only dismisses, leaving both values as they were.
 */
package com.lc.xdedu.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lc.xdedu.R

abstract class WithDrawDialog(context: Context) : BaseDialog(context) {
    private var realName: EditText
    private var account: EditText
    private var cofirmBtn: TextView
    private var closeBtn: ImageView
    val mContext: Context

    var current_realname: String="";
    var current_account: String="";

    init {
        mContext = context
        setContentView(R.layout.dialog_with_draw_layout)
        realName = findViewById(R.id.real_name_et)
        account = findViewById(R.id.account_et)
        cofirmBtn = findViewById(R.id.cofirm_btn)
        closeBtn = findViewById(R.id.close_btn)
        cofirmBtn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                 current_realname = realName.text.toString()
                 current_account = account.text.toString()
                current_realname= current_realname.trim()
                current_account= current_account.trim()
                // Both values are stored and trimmed before onAffirm runs, and the dismiss comes
                // after it. This means onAffirm reads the trimmed input while the dialog is still
                // showing.
                onAffirm()
                this@WithDrawDialog.dismiss()
            }
        })
        closeBtn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                this@WithDrawDialog.dismiss()
            }
        })

    }
    abstract fun onAffirm()

}
