/*
 * Backs the home fragment's data binding with seven ID-tagged views and one HomeViewModel
 * variable. The public constructor has mapBindings fill an eight-slot array, slot 0 being the
 * ConstraintLayout root and slots 1 to 7 the views listed in sViewsWithIds, then passes those
 * views up to FragmentHomeBinding. The model is stored but nothing here reads it, so
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package sk.bralaren.ccsi.control.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.bralaren.ccsi.control.R;
import sk.bralaren.ccsi.control.ui.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; the slot numbers must agree with
        // the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_home, 1);
        sViewsWithIds.put(R.id.user_trolley_layout, 2);
        sViewsWithIds.put(R.id.user_input_layout, 3);
        sViewsWithIds.put(R.id.user_input, 4);
        sViewsWithIds.put(R.id.control_input_layout, 5);
        sViewsWithIds.put(R.id.control_input, 6);
        sViewsWithIds.put(R.id.check_user_control_btn, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observable fields, matching onFieldChange always returning false; the
        // casts pass the slots in the order the FragmentHomeBinding constructor takes its views.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag marks root as bound to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bindings pending and requests a pass, overwriting the all-ones initial value that
        // the field initializer gave mDirtyFlags just before this body ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and its value must be a HomeViewModel or null, else the
        // cast throws ClassCastException; any other id returns false.
        if (1 == variableId) {
            setView((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable HomeViewModel View) {
        // Stores the model without touching mDirtyFlags or requesting a rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
