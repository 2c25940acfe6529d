/*
 * Fragment for a city information page holding a ScrollView and a TextView, which ButterKnife
 * binds in initView and releases in onDestroyView. newInstance stores only a category name in the
 * arguments, and initData copies that name into categoryName; nothing here fills the text view.
 * Both keys use the same strings as CategoryFragment's.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.fragments.BaseFragment;

public class CityInfoMainFragment extends BaseFragment {
    
    public static final String ARG_CATEGORY_NAME = "category_name";
    public static final String ARG_CATEGORY_LIST = "category_list";
    @BindView(R.id.sv_content)
    ScrollView sv_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private Unbinder unbinder;
    String logTag = "CityInfoMainFragment";
    
    private int pageSize = 10;
    public String categoryName = "";
    
    /**
     * Only the name key is written; nothing is stored under ARG_CATEGORY_LIST.
     */
    public static CityInfoMainFragment newInstance(String categoryName) {
        CityInfoMainFragment fragment = new CityInfoMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CATEGORY_NAME, categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View mView = inflater.inflate(R.layout.fragment_city_map_main, container, false);
        return mView;
    }
    
    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null guard keeps unbind from running twice, which the binding rejects with an
        // exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    
    @Override
    public void initData() {
        // Needs arguments from newInstance; a fragment created any other way has null arguments,
        // and this throws.
        categoryName = getArguments().getString(ARG_CATEGORY_NAME);
    }
}
