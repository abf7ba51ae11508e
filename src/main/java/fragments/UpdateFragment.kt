/*
 * Checks the parental PIN fields on each tap of save, then either stores the new PIN or reports
 * the failure in a toast. The checks run in order. The old PIN must equal the stored password. The
 * new PIN must be non-empty and must match its confirmation.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.wksdev.shark.R
import database.ParentalControlDataBase
import utils.CustomToast

/** Changes the parental PIN: the old one (when there is one), then the new one twice. */
class UpdateFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each call reads the field's current text, so every tap sees the latest input.
        fun field(id: Int) = view.findViewById<EditText>(id).text.toString()
        view.findViewById<View>(R.id.buttonSave).setOnClickListener {
            val lock = ParentalControlDataBase.get(requireContext())
            val message = when {
                field(R.id.etOldPin) != lock.getPassword() -> R.string.wrong_pin
                field(R.id.etNewPin).isEmpty() || field(R.id.etNewPin) != field(R.id.etConfirmPin) -> R.string.pin_mismatch
                else -> {
                    lock.setPin(field(R.id.etNewPin))
                    R.string.pin_changed
                }
            }
            // A success passes 1 as the second argument and both errors pass 3.
            CustomToast.makeText(2000, if (message == R.string.pin_changed) 1 else 3, requireContext(), getString(message)).show()
        }
    }
}
