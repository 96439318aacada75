package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.core.utils.CustomMnemonicEdittext
import serialization.annotated.NewAccountDialogBinding.Companion.required

/**
 * View binding of the recovery-phrase screen (fragment_mnemonic): the twelve word fields (content,
 * the included mnemonic_words), the validation text and the continue button.
 */
class MnemonicFragmentBinding private constructor(
    private val rootView: ScrollView,
    @JvmField val content: MnemonicWordsBinding,
    @JvmField val validationText: TextView,
    @JvmField val button: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MnemonicFragmentBinding {
            val root = inflater.inflate(R.layout.fragment_mnemonic, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): MnemonicFragmentBinding = MnemonicFragmentBinding(
            root as ScrollView,
            MnemonicWordsBinding.bind(required(root, R.id.mnemonic_content)),
            required(root, R.id.mnemonic_validation_text),
            required(root, R.id.mnemonic_button),
        )
    }
}

/** View binding of the twelve word fields (mnemonic_words). */
class MnemonicWordsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val word1: CustomMnemonicEdittext,
    @JvmField val word2: CustomMnemonicEdittext,
    @JvmField val word3: CustomMnemonicEdittext,
    @JvmField val word4: CustomMnemonicEdittext,
    @JvmField val word5: CustomMnemonicEdittext,
    @JvmField val word6: CustomMnemonicEdittext,
    @JvmField val word7: CustomMnemonicEdittext,
    @JvmField val word8: CustomMnemonicEdittext,
    @JvmField val word9: CustomMnemonicEdittext,
    @JvmField val word10: CustomMnemonicEdittext,
    @JvmField val word11: CustomMnemonicEdittext,
    @JvmField val word12: CustomMnemonicEdittext,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): MnemonicWordsBinding = MnemonicWordsBinding(
            root as LinearLayout,
            required(root, R.id.word1), required(root, R.id.word2), required(root, R.id.word3),
            required(root, R.id.word4), required(root, R.id.word5), required(root, R.id.word6),
            required(root, R.id.word7), required(root, R.id.word8), required(root, R.id.word9),
            required(root, R.id.word10), required(root, R.id.word11), required(root, R.id.word12),
        )
    }
}
