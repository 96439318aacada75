/*
 * Intercepts both paste entries of the text context menu and handles the clipboard's first item
 * itself. If that text splits on single spaces into exactly twelve pieces, the list goes to
 * mnemonicPasteListener and the field is left unchanged. Otherwise the clip text replaces the
 * field's contents. Other menu ids are logged and then handled by the superclass.
 */
package com.zalnelia.zalnelia_android.core.utils

import timber.log.Timber
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.util3.MnemonicPasteListener

class CustomMnemonicEdittext(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * When this is null, a twelve-word paste is consumed and nothing happens.
     */
    var mnemonicPasteListener: MnemonicPasteListener? = null
    @SuppressLint("SetTextI18n")
    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.paste -> {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboardManager.primaryClip
                val clipText = clipData?.getItemAt(0)?.text
                // Splitting on one space means repeated or trailing spaces add empty pieces, so "a
                // b" counts as three. A missing clip gives an empty list and falls through to
                // setText("").
                val clipDataText = clipText?.split(" ") ?: emptyList()
                // Twelve words are handed over as a whole mnemonic
                if (clipDataText.size == 12) {
                    mnemonicPasteListener?.onMnemonicPasted(clipDataText)
                } else {
                    // This replaces the whole field rather than inserting at the cursor, so an
                    // empty clipboard clears the field.
                    setText(clipText ?: "")
                }
                // Returning true here keeps super's paste from also inserting the text.
                return true
            }
            // This repeats the paste branch, so both menu entries behave the same.
            android.R.id.pasteAsPlainText -> {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboardManager.primaryClip
                val clipText = clipData?.getItemAt(0)?.text
                val clipDataText = clipText?.split(" ") ?: emptyList()
                // Twelve words are handed over as a whole mnemonic
                if (clipDataText.size == 12) {
                    mnemonicPasteListener?.onMnemonicPasted(clipDataText)
                } else {
                    setText(clipText ?: "")
                }
                return true
            }
            else -> {
                Timber.i("onTextContextMenuItem: $id")
            }
        }
        return super.onTextContextMenuItem(id)
    }

}
