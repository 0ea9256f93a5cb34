/*
 * Maps the app's three data-bound layouts to their binding classes. A static SparseIntArray turns
 * a layout resource id into a local constant. getDataBinder then checks the root view's tag
 * against the expected layout tag and builds the matching binding. Two lookup holders translate
 * tags back to layout ids and variable ids to names, and collectDependencies adds the library's
 * base adapters mapper.
 */
package sk.bralaren.ccsi.control;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sk.bralaren.ccsi.control.databinding.FragmentHomeBindingImpl;
import sk.bralaren.ccsi.control.databinding.ItemControlLayoutBindingImpl;
import sk.bralaren.ccsi.control.databinding.ItemHistoryControlLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, which callers
     * treat as an unknown layout.
     */
    private static final int LAYOUT_FRAGMENTHOME = 1;
    private static final int LAYOUT_ITEMCONTROLLAYOUT = 2;
    private static final int LAYOUT_ITEMHISTORYCONTROLLAYOUT = 3;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_control_layout, LAYOUT_ITEMCONTROLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_control_layout, LAYOUT_ITEMHISTORYCONTROLLAYOUT);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For example, R.layout.item_control_layout gives 2, so the tag must equal
        // "layout/item_control_layout_0" and an ItemControlLayoutBindingImpl is returned. Any id
        // not put in the static block gives 0, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag fails loudly here instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTHOME:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case LAYOUT_ITEMCONTROLLAYOUT:
                    if ("layout/item_control_layout_0".equals(tag)) {
                        return new ItemControlLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_control_layout is invalid. Received: " + tag);
                case LAYOUT_ITEMHISTORYCONTROLLAYOUT:
                    if ("layout/item_history_control_layout_0".equals(tag)) {
                        return new ItemHistoryControlLayoutBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history_control_layout is invalid. Received: " + tag);
                default:
                    return null;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for empty input, an unknown layout or a tagged first view; only an untagged
        // first view of a known layout throws, and no binding is ever built from several views.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Returns 0 for a null tag or one missing from the table, matching the not-found value of
        // the id lookup.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public String convertBrIdToString(int localId) {
        // Yields null for any id other than 0 or 1, as SparseArray.get does for absent keys.
        return InnerBrLookup.sKeys.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class, so the table is built on first use of convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "view");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            sKeys.put("layout/item_control_layout_0", Integer.valueOf(R.layout.item_control_layout));
            sKeys.put("layout/item_history_control_layout_0", Integer.valueOf(R.layout.item_history_control_layout));
        }
    }
}
