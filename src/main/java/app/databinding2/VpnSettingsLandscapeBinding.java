/*
 * Landscape counterpart of the settings binding: it two-way binds the name, P1 and P2 fields to a
 * LogViewModel's userModel. Its view slot numbering differs, and it passes no content layout to
 * LogViewModelBinding. Construction maps views, sets dirty bit 2 and requests a rebind.
 * executeBindings then copies userModel's strings into the fields on bits 1 or 2 and installs
 * watchers on bit 2. The listener fields carry edits back into userModel whenever a viewModel with
 * a non-null userModel is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextBindingAdapters;

import com.velbevel.devplayer.models.MultiUserDBModel;
import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.wksdev.shark.R;

public final class VpnSettingsLandscapeBinding extends LogViewModelBinding {

    /**
     * Layout id to bindings-array slot; this numbering is specific to the landscape layout. Slots
     * 0 to 5 are read by the constructor but have no entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Called once etName's text changes; it copies the text into userModel.setName when both
     * viewModel and userModel are non-null.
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
     * Mirrors nameListener for etP1, writing through setP1.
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
     * Mirrors nameListener for etP2, writing through setP2.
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
     * Bit 1 records a viewModel change and bit 2 the first pass. It starts at -1L (all bits) until
     * the constructor stores 2L.
     */
    public long mDirtyFlags = -1L;

    static {

        // Here the warning include sits in slot 6 and the button include in slot 7, the reverse of
        // the portrait binding. The DNS refresh button sits in slot 10.
        VIEW_IDS.put(R.id.includeContentWarring, 6);
        VIEW_IDS.put(R.id.includeButton, 7);
        VIEW_IDS.put(R.id.ivImage, 8);
        VIEW_IDS.put(R.id.ivAppLogo, 9);
        VIEW_IDS.put(R.id.buttonRefreshDNS, 10);
        VIEW_IDS.put(R.id.inputLayoutName, 11);
        VIEW_IDS.put(R.id.inputLayoutP1, 12);
        VIEW_IDS.put(R.id.layoutP2, 13);
        VIEW_IDS.put(R.id.inputLayoutP2, 14);
        VIEW_IDS.put(R.id.ivEyes, 15);
        VIEW_IDS.put(R.id.ll_dns_option, 16);
        VIEW_IDS.put(R.id.etDNSText, 17);
        VIEW_IDS.put(R.id.buttonVpn, 18);
        VIEW_IDS.put(R.id.buttonActivationCode, 19);
    }

    public VpnSettingsLandscapeBinding(View v) {
        this(v, mapViews(v));
    }

    /**
     * Argument order must match the superclass constructor. The last view argument is null because
     * this layout has no content layout in that role, so that superclass reference stays null
     * here.
     */
    private VpnSettingsLandscapeBinding(View v, Object[] bindings) {
        super(v,
                (Button) bindings[19],
                (Button) bindings[10],
                (Button) bindings[18],
                (TextView) bindings[17],
                (EditText) bindings[3],
                (EditText) bindings[4],
                (EditText) bindings[5],
                bindings[7] != null ? DialogButtonsBinding.bind((View) bindings[7]) : null,
                bindings[6] != null ? IncludeWarningBinding.bind((View) bindings[6]) : null,
                (TextInputLayout) bindings[11],
                (TextInputLayout) bindings[12],
                (ImageView) bindings[15],
                (View) bindings[13],
                (LinearLayout) bindings[16],
                null);
        this.etName.setTag(null);
        this.etP1.setTag(null);
        this.etP2.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);

        // Attaching the binding to its root view under R.id.dataBinding makes it retrievable from
        // the view.
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting only bit 2 makes the first pass both populate the fields and attach the
            // watchers.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Collects the 20 bound views of the layout
    private static Object[] mapViews(View v) {
        Object[] bindings = new Object[20];
        bindings = mapBindings(null, v, 20, null, VIEW_IDS);
        TextInputLayout inputLayoutP2 = (TextInputLayout) bindings[14];
        ImageView ivAppLogo = (ImageView) bindings[9];
        ImageView ivImage = (ImageView) bindings[8];
        return bindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Non-zero flags, the starting -1L included, mean bindings are still pending.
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

        // The snapshot and reset happen atomically, so a bit set concurrently by setViewModel
        // survives to the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String multiUserDBModelGetName = null;

        LogViewModel LogViewModel = viewModel;
        String multiUserDBModelGetP2 = null;
        String multiUserDBModelGetP1 = null;
        boolean multiUserDBModelJavaLangObjectNull = false;
        // Bit 1 or 2 triggers a reread: flags 2 gives 2 & 3 = 2. If viewModel or userModel is
        // null, all three strings stay null and setText clears any field that has text.
        if ((dirtyFlags & 3) != 0) {

            MultiUserDBModel multiUserDBModel = null;
            boolean LogViewModelJavaLangObjectNull = false;
            if (LogViewModel != null) {
                LogViewModelJavaLangObjectNull = true;
            }
            if (LogViewModelJavaLangObjectNull) {
                multiUserDBModel = LogViewModel.userModel;
            }
            if (multiUserDBModel != null) {
                multiUserDBModelJavaLangObjectNull = true;
            }
            if (multiUserDBModelJavaLangObjectNull) {
                multiUserDBModelGetName = multiUserDBModel.getName();
                multiUserDBModelGetP2 = multiUserDBModel.getP2();
                multiUserDBModelGetP1 = multiUserDBModel.getP1();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapters.setText(this.etName, multiUserDBModelGetName);
            TextBindingAdapters.setText(this.etP1, multiUserDBModelGetP1);
            TextBindingAdapters.setText(this.etP2, multiUserDBModelGetP2);
        }
        // Only the first pass, with bit 2 set, attaches the listeners. A later setViewModel, which
        // sets bit 1 only, leaves them in place.
        if ((dirtyFlags & 2) != 0) {
            TextBindingAdapters.setTextWatcher(this.etName, this.nameListener);
            TextBindingAdapters.setTextWatcher(this.etP1, this.p1Listener);
            TextBindingAdapters.setTextWatcher(this.etP2, this.p2Listener);
        }
    }

    @Override
    public final void setViewModel(LogViewModel LogViewModel) {
        viewModel = LogViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
        requestRebind();
    }
}
