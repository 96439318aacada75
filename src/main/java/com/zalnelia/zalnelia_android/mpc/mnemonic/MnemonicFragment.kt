/*
 * Collects a twelve-word recovery phrase in twelve input fields, checks it on every edit and shows
 * a congratulation dialog once it is accepted. Each edit, whether typed or pasted, goes through
 * the shared text watcher, which reads all twelve fields and passes them in order to the
 * fragment-scoped view model for validation. The UI state the view model emits drives the button
 * and the validation message. The button is only enabled for a valid phrase, and its click hides
 * the keyboard and opens the dialog.
 */
package com.zalnelia.zalnelia_android.mpc.mnemonic

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import com.zalnelia.zalnelia_android.mpc.MpcViewModel
import databinding.MnemonicCongratsBinding
import databinding.MnemonicFragmentBinding
import kotlinx.coroutines.launch
import listeners.MailBoxUiState
import mnemonic.BaseMnemonicFragment
import app.mnemonic.ui.MnemonicDialogClickListener
import app.mnemonic.ui.MnemonicViewModel

/**
 * Acts as its own click listener, so onClick tells its views apart by comparing the view it
 * receives against the binding.
 */
class MnemonicFragment : BaseMnemonicFragment(), View.OnClickListener {

    /**
     * Scoped to the hosting activity, so it is the same instance that other fragments in that
     * activity obtain through activityViewModels.
     */
    internal val mpcViewModel: MpcViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its validation state is kept across view re-creation while the
     * fragment lives.
     */
    internal val mnemonicViewModel: MnemonicViewModel by viewModels()
    /**
     * Set in onCreateView; the watcher, paste listener and click handler all read it, so they must
     * not run before the view exists.
     */
    private lateinit var binding: MnemonicFragmentBinding
    /**
     * Re-inflated on every button click, so it always refers to the most recent dialog's views.
     */
    private lateinit var congratsMnemonicBinding: MnemonicCongratsBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The watcher and paste listener wired below are already initialised, because property
        // initialisers run when the fragment is constructed, before onCreateView.
        binding = MnemonicFragmentBinding.inflate(inflater, container, false)

        binding.apply {
            content.word1.addTextChangedListener(textWatcher)

            content.word2.addTextChangedListener(textWatcher)

            content.word3.addTextChangedListener(textWatcher)

            content.word4.addTextChangedListener(textWatcher)

            content.word5.addTextChangedListener(textWatcher)

            content.word6.addTextChangedListener(textWatcher)

            content.word7.addTextChangedListener(textWatcher)

            content.word8.addTextChangedListener(textWatcher)

            content.word9.addTextChangedListener(textWatcher)

            content.word10.addTextChangedListener(textWatcher)

            content.word11.addTextChangedListener(textWatcher)

            content.word12.addTextChangedListener(textWatcher)

            // Every field shares one paste listener, so pasting into any of them fills all twelve.
            content.word1.mnemonicPasteListener = pasteListener
            content.word2.mnemonicPasteListener = pasteListener
            content.word3.mnemonicPasteListener = pasteListener
            content.word4.mnemonicPasteListener = pasteListener
            content.word5.mnemonicPasteListener = pasteListener
            content.word6.mnemonicPasteListener = pasteListener
            content.word7.mnemonicPasteListener = pasteListener
            content.word8.mnemonicPasteListener = pasteListener
            content.word9.mnemonicPasteListener = pasteListener
            content.word10.mnemonicPasteListener = pasteListener
            content.word11.mnemonicPasteListener = pasteListener
            content.word12.mnemonicPasteListener = pasteListener


        }
        binding.button.setOnClickListener(this)



        // The whenStarted block suspends while the view lifecycle is below STARTED, so the state
        // is only applied while the view is visible.
        lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                mnemonicViewModel.uiState.collect { state ->
                    val isValidMnemonic = state.isValidMnemonic ?: false
                    // Enabled and disabled button backgrounds
                    binding.button.setBackgroundResource(
                        if (isValidMnemonic)
                            2131230888
                        else
                            2131231089
                    )
                    // A null result and a false result both disable the button; only the message
                    // visibility tells them apart. For example, null gives a disabled button with
                    // no message, false gives a disabled button with the message shown, and true
                    // gives an enabled button with no message.
                    binding.button.isEnabled = isValidMnemonic

                    // The validation text only shows once the words were checked and found invalid
                    binding.validationText.visibility = if (state.isValidMnemonic == false) View.VISIBLE else View.GONE
                }
            }
        }



        return binding.root
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.button -> {
                val activity = requireActivity()
                val v = activity.findViewById<View?>(android.R.id.content)
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the token of the activity's content view, which works whichever field
                // currently holds focus.
                imm.hideSoftInputFromWindow(v?.windowToken, 0)

                val dialog = Dialog(requireActivity())
                    dialog?.apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        setCancelable(true)
                    }

                congratsMnemonicBinding = MnemonicCongratsBinding.inflate(layoutInflater, null, false)
                dialog.setContentView(congratsMnemonicBinding.root)
                congratsMnemonicBinding.ok.setOnClickListener(MnemonicDialogClickListener(this, dialog))



                // Creating the dialog first makes its window attributes available to copy before
                // the width and height are overridden.
                dialog.create()
                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog.window!!.attributes)
                // The dialog fills the screen width and is only as tall as its content.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT

                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = lp

                dialog.show()
            }


        }
    }


    /**
     * Takes no account of which field changed or how; any edit triggers a check of the full
     * phrase.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val view = mnemonicViewModel
            with(binding) {
                val word1 = content.word1.text.toString()
                val word2 = content.word2.text.toString()
                val word3 = content.word3.text.toString()
                val word4 = content.word4.text.toString()
                val word5 = content.word5.text.toString()
                val word6 = content.word6.text.toString()
                val word7 = content.word7.text.toString()
                val word8 = content.word8.text.toString()
                val word9 = content.word9.text.toString()
                val word10 = content.word10.text.toString()
                val word11 = content.word11.text.toString()
                val word12 = content.word12.text.toString()
                // A new coroutine is launched on every keystroke, each carrying a snapshot of the
                // twelve texts taken at that moment.
                view.viewModelScope.launch {
                    view.validateMnemonic(
                        listOf(
                            word1,
                            word2,
                            word3,
                            word4,
                            word5,
                            word6,
                            word7,
                            word8,
                            word9,
                            word10,
                            word11,
                            word12
                        )
                    )


                }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * Expects at least twelve entries and puts them into the fields in order. Each setText fires
     * the text watcher, so a single paste starts twelve validations, and only the last one sees
     * every field filled.
     */
    private val pasteListener =
        MailBoxUiState { words ->
            binding.content.word1.setText(words[0])
            binding.content.word2.setText(words[1])
            binding.content.word3.setText(words[2])
            binding.content.word4.setText(words[3])
            binding.content.word5.setText(words[4])
            binding.content.word6.setText(words[5])
            binding.content.word7.setText(words[6])
            binding.content.word8.setText(words[7])
            binding.content.word9.setText(words[8])
            binding.content.word10.setText(words[9])
            binding.content.word11.setText(words[10])
            binding.content.word12.setText(words[11])
        }






}
