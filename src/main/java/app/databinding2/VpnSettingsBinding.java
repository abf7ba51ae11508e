/*
 * Two-way binds the name, P1 and P2 text fields of a settings layout to the userModel of a
 * LogViewModel. The constructor locates the layout's views through mapBindings into a 20-slot
 * array, hands them to the LogViewModelBinding superclass, sets dirty bit 2 and requests a rebind.
 * executeBindings takes and clears mDirtyFlags under the object lock. It then copies the model's
 * strings into the fields when bit 1 or 2 is set, and installs the text watchers on bit 2. Edits
 * flow back through the three InverseBindingListener fields, which write into userModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextBindingAdapters;

import com.velbevel.devplayer.models.MultiUserDBModel;
import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.wksdev.shark.R;

public final class VpnSettingsBinding extends LogViewModelBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 to 5, which the
     * constructor also reads, have no entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Runs after etName's text changes and stores the field's text in userModel through setName.
     * Nothing is written if viewModel or its userModel is null at that moment.
     */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = (String) TextBindingAdapters.getText(etName);
            LogViewModel LogViewModel = viewModel;

            boolean LogViewModelJavaLangObjectNull = false;
            if (LogViewModel != null) {
                LogViewModelJavaLangObjectNull = true;
            }
            if (LogViewModelJavaLangObjectNull) {

                MultiUserDBModel multiUserDBModel = LogViewModel.userModel;

                boolean multiUserDBModelJavaLangObjectNull = false;
                if (multiUserDBModel != null) {
                    multiUserDBModelJavaLangObjectNull = true;
                }
                if (multiUserDBModelJavaLangObjectNull) {
                    multiUserDBModel.setName(s);
                }
            }
        }
    };
    /**
     * Same path as nameListener, but for etP1 and setP1.
     */
    public final InverseBindingListener p1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = (String) TextBindingAdapters.getText(etP1);
            LogViewModel LogViewModel = viewModel;

            boolean LogViewModelJavaLangObjectNull = false;
            if (LogViewModel != null) {
                LogViewModelJavaLangObjectNull = true;
            }
            if (LogViewModelJavaLangObjectNull) {

                MultiUserDBModel multiUserDBModel = LogViewModel.userModel;

                boolean multiUserDBModelJavaLangObjectNull = false;
                if (multiUserDBModel != null) {
                    multiUserDBModelJavaLangObjectNull = true;
                }
                if (multiUserDBModelJavaLangObjectNull) {
                    multiUserDBModel.setP1(s);
                }
            }
        }
    };
    /**
     * Same path as nameListener, but for etP2 and setP2.
     */
    public final InverseBindingListener p2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = (String) TextBindingAdapters.getText(etP2);
            LogViewModel LogViewModel = viewModel;

            boolean LogViewModelJavaLangObjectNull = false;
            if (LogViewModel != null) {
                LogViewModelJavaLangObjectNull = true;
            }
            if (LogViewModelJavaLangObjectNull) {

                MultiUserDBModel multiUserDBModel = LogViewModel.userModel;

                boolean multiUserDBModelJavaLangObjectNull = false;
                if (multiUserDBModel != null) {
                    multiUserDBModelJavaLangObjectNull = true;
                }
                if (multiUserDBModelJavaLangObjectNull) {
                    multiUserDBModel.setP2(s);
                }
            }
        }
    };
    /**
     * Bit 1 marks a new viewModel and bit 2 the first binding pass. The initial -1L has every bit
     * set until the constructor replaces it with 2L.
     */
    public long mDirtyFlags = -1L;

    static {

        // Slots 6 and 7 are included layouts, bound into their own binding objects by the
        // constructor. The other slots are plain views passed to the superclass.
        VIEW_IDS.put(R.id.includeButton, 6);
        VIEW_IDS.put(R.id.includeContentWarring, 7);
        VIEW_IDS.put(R.id.ivAppLogo, 8);
        VIEW_IDS.put(R.id.ivImage, 9);
        VIEW_IDS.put(R.id.inputLayoutName, 10);
        VIEW_IDS.put(R.id.inputLayoutP1, 11);
        VIEW_IDS.put(R.id.layoutP2, 12);
        VIEW_IDS.put(R.id.inputLayoutP2, 13);
        VIEW_IDS.put(R.id.ivEyes, 14);
        VIEW_IDS.put(R.id.ll_dns_option, 15);
        VIEW_IDS.put(R.id.etDNSText, 16);
        VIEW_IDS.put(R.id.buttonVpn, 17);
        VIEW_IDS.put(R.id.buttonActivationCode, 18);
        VIEW_IDS.put(R.id.buttonRefreshDNS, 19);
    }

    public VpnSettingsBinding(View v) {
        this(v, mapViews(v));
    }

    /**
     * Each slot is cast to the type the superclass constructor expects, in that order. An include
     * slot left null by mapBindings yields a null nested binding rather than a failed bind call.
     */
    private VpnSettingsBinding(View v, Object[] bindings) {
        super(v,
                (Button) bindings[18],
                (Button) bindings[19],
                (Button) bindings[17],
                (TextView) bindings[16],
                (EditText) bindings[3],
                (EditText) bindings[4],
                (EditText) bindings[5],
                bindings[6] != null ? DialogButtonsBinding.bind((View) bindings[6]) : null,
                bindings[7] != null ? IncludeWarningBinding.bind((View) bindings[7]) : null,
                (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[11],
                (ImageView) bindings[14],
                (View) bindings[12],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[2]);
        this.etName.setTag(null);
        this.etP1.setTag(null);
        this.etP2.setTag(null);

        this.llContent.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        // Storing the binding on the root view under R.id.dataBinding lets it be found later from
        // that view.
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 2 is set, so the first executeBindings both fills the three fields and
            // installs their watchers.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Collects the 20 bound views of the layout
    private static Object[] mapViews(View v) {
        Object[] bindings = new Object[20];
        bindings = mapBindings(null, v, 20, null, VIEW_IDS);
        TextInputLayout inputLayoutP2 = (TextInputLayout) bindings[13];
        ImageView ivAppLogo = (ImageView) bindings[8];
        ImageView ivImage = (ImageView) bindings[9];
        return bindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the starting -1L, counts as a pending rebind.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock keeps any bit set by setViewModel after this point
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String multiUserDBModelGetName = null;
        LogViewModel LogViewModel = viewModel;
        String multiUserDBModelGetP2 = null;
        String multiUserDBModelGetP1 = null;
        // With flags 1 (new viewModel), 1 & 3 is non-zero, so the strings are reread. If viewModel
        // or userModel is null they stay null, and setText then leaves empty fields alone and
        // clears non-empty ones.
        if ((dirtyFlags & 3L) != 0L) {

            MultiUserDBModel multiUserDBModel = null;
            boolean LogViewModelJavaLangObjectNull = false;
            if (LogViewModel != null) {
                LogViewModelJavaLangObjectNull = true;
            }
            if (LogViewModelJavaLangObjectNull) {
                multiUserDBModel = LogViewModel.userModel;
            }
            boolean multiUserDBModelJavaLangObjectNull = false;
            if (multiUserDBModel != null) {
                multiUserDBModelJavaLangObjectNull = true;
            }
            if (multiUserDBModelJavaLangObjectNull) {
                multiUserDBModelGetName = multiUserDBModel.getName();
                multiUserDBModelGetP2 = multiUserDBModel.getP2();
                multiUserDBModelGetP1 = multiUserDBModel.getP1();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextBindingAdapters.setText(this.etName, multiUserDBModelGetName);
            TextBindingAdapters.setText(this.etP1, multiUserDBModelGetP1);
            TextBindingAdapters.setText(this.etP2, multiUserDBModelGetP2);
        }
        // With flags 1, 1 & 2 is 0, so watchers are not reinstalled. They are set once on the
        // first pass, and setTextWatcher would swap rather than stack them anyway.
        if ((dirtyFlags & 2L) != 0L) {
            TextBindingAdapters.setTextWatcher(this.etName, nameListener);
            TextBindingAdapters.setTextWatcher(this.etP1, p1Listener);
            TextBindingAdapters.setTextWatcher(this.etP2, p2Listener);
        }
    }

    @Override
    public final void setViewModel(LogViewModel LogViewModel) {
        this.viewModel = LogViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
        requestRebind();
    }
}
