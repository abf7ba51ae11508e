/*
 * Keeps three edit texts in two-way sync with the name, p1 and p2 of the user model held by a
 * LogViewModel. The constructor maps the layout's views into a fixed-size array, hands them to the
 * superclass and schedules a first pass. setViewModel marks the model as changed and schedules
 * another pass. executeBindings reads and clears the dirty bits under a lock and copies the model
 * strings into the fields. On the first pass it also attaches the listeners that write typed text
 * back into the model.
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

import com.velbevel.devplayer.models.MultiUserDBModel;
import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.wksdev.shark.R;

import app.databinding.TextBindingAdapters;

public final class UserDetailBinding extends LogViewModelBinding {

    /**
     * Runs when the name field's text changes: it reads the current text and stores it through
     * setName. When the view model or its user model is null, the text is not stored.
     */
    public final InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameEditTextText = TextBindingAdapters.getText(nameEditText);
            LogViewModel viewModel = UserDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel != null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {



                MultiUserDBModel viewModelUserModel = null;
                boolean viewModelUserModelJavaLangObjectNull = false;

                viewModelUserModel = viewModel.userModel;

                viewModelUserModelJavaLangObjectNull = (((viewModelUserModel) != (null)));
                if (viewModelUserModelJavaLangObjectNull) {

                    viewModelUserModel.setName(nameEditTextText);
                }
            }
        }
    };
    /**
     * Same path as the name listener, writing through setP1. viewModel is read at each call, so a
     * model set later receives later edits.
     */
    public final InverseBindingListener p1EditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String p1EditTextText = TextBindingAdapters.getText(p1EditText);
            LogViewModel viewModel = UserDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel != null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {



                MultiUserDBModel viewModelUserModel = null;
                boolean viewModelUserModelJavaLangObjectNull = false;

                viewModelUserModel = viewModel.userModel;

                viewModelUserModelJavaLangObjectNull = (((viewModelUserModel) != (null)));
                if (viewModelUserModelJavaLangObjectNull) {

                    viewModelUserModel.setP1(p1EditTextText);
                }
            }
        }
    };
    public final InverseBindingListener p2EditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String p2EditTextText = TextBindingAdapters.getText(p2EditText);
            LogViewModel viewModel = UserDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel != null)) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {



                MultiUserDBModel viewModelUserModel = null;
                boolean viewModelUserModelJavaLangObjectNull = false;

                viewModelUserModel = viewModel.userModel;

                viewModelUserModelJavaLangObjectNull = (((viewModelUserModel) != (null)));
                if (viewModelUserModelJavaLangObjectNull) {

                    viewModelUserModel.setP2(p2EditTextText);
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a new view model and bit 0x2 the pass that also attaches text watchers. The
     * field is read and written under synchronized(this), and the constructor replaces the initial
     * -1 with 0x2 before its requestRebind.
     */
    public long dirtyFlags = -1L;


    /**
     * Maps layout ids to slots 6 to 16 of the binding array. Slots 0 to 5 have no entry here; the
     * constructor reads them as the ScrollView, RelativeLayout, LinearLayout and the three edit
     * texts.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.includeContentWarring, 6);
        viewIdToIndex.put(R.id.includeButton, 7);
        viewIdToIndex.put(R.id.ivImage, 8);
        viewIdToIndex.put(R.id.ivAppLogo, 9);
        viewIdToIndex.put(R.id.buttonRefreshDNS, 10);
        viewIdToIndex.put(R.id.layoutP2, 11);
        viewIdToIndex.put(R.id.ivEyes, 12);
        viewIdToIndex.put(R.id.ll_dns_option, 13);
        viewIdToIndex.put(R.id.etDNSText, 14);
        viewIdToIndex.put(R.id.buttonVpn, 15);
        viewIdToIndex.put(R.id.buttonActivationCode, 16);
    }

    public UserDetailBinding(View root) {
        // The view array must exist before the private constructor runs, since every superclass
        // argument is read from it.
        this(root, mapBindings(root));
    }

    private UserDetailBinding(View root, Object[] objects) {
        // Slots 6 and 7 hold included layouts: when present they are wrapped by their own bind
        // methods, and when absent null is passed. A missing button in DialogButtonsBinding.bind
        // throws from here.
        super(root, (Button) objects[16], (Button) objects[10], (Button) objects[15],
                (TextView) objects[14], (EditText) objects[3], (EditText) objects[4],
                (EditText) objects[5], objects[7] != null ? DialogButtonsBinding.bind((View)objects[7]) : null,
                objects[6] != null ? IncludeWarningBinding.bind((View)objects[6]) : null,
                null, null, (ImageView) objects[12], (View) objects[11], (LinearLayout) objects[13], null);
        // These six views get a null tag, and only the root carries a tag: this binding under
        // R.id.dataBinding, through which it can be looked up from the root view.
        this.nameEditText.setTag(null);
        this.p1EditText.setTag(null);
        this.p2EditText.setTag(null);
        ((ScrollView) objects[0]).setTag(null);
        ((RelativeLayout) objects[1]).setTag(null);
        ((LinearLayout) objects[2]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starting with only 0x2 set makes the first executeBindings push the text and also run
        // the setTextWatcher step.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Collects the layout's views into an array indexed by binding position
    private static Object[] mapBindings(View root) {
        Object[] bindings = new Object[17];
        bindings = mapBindings(null, root, 17, null, viewIdToIndex);
        return bindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the result is true before the first pass and after
            // setViewModel until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(LogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so the next pass rewrites the three fields without attaching the text
            // watchers again.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setViewModel during
            // this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelUserModelName = null;
        java.lang.String viewModelUserModelP2 = null;
        com.velbevel.devplayer.viewmodels.LogViewModel viewModel = this.viewModel;
        java.lang.String viewModelUserModelP1 = null;
        com.velbevel.devplayer.models.MultiUserDBModel viewModelUserModel = null;

        // Example: a first pass with flags 0x2 gives 0x2 & 0x3 = 2, and a pass after setViewModel
        // with flags 0x1 gives 1, so both read the model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewModel or userModel the three strings stay null and are still
                // handed to setText below.
                if (viewModel != null) {
                    // read viewModel.userModel
                    viewModelUserModel = viewModel.userModel;
                }


                if (viewModelUserModel != null) {
                    // read viewModel.userModel.name
                    viewModelUserModelName = viewModelUserModel.getName();
                    // read viewModel.userModel.p2
                    viewModelUserModelP2 = viewModelUserModel.getP2();
                    // read viewModel.userModel.p1
                    viewModelUserModelP1 = viewModelUserModel.getP1();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapters.setText(this.nameEditText, viewModelUserModelName);
            TextBindingAdapters.setText(this.p1EditText, viewModelUserModelP1);
            TextBindingAdapters.setText(this.p2EditText, viewModelUserModelP2);
        }
        // Bit 0x2 comes from the constructor and never from setViewModel, so a pass with flags 0x1
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            TextBindingAdapters.setTextWatcher(this.nameEditText, nameEditTextandroidTextAttrChanged);
            TextBindingAdapters.setTextWatcher(this.p1EditText, p1EditTextandroidTextAttrChanged);
            TextBindingAdapters.setTextWatcher(this.p2EditText, p2EditTextandroidTextAttrChanged);
        }
    }
}
