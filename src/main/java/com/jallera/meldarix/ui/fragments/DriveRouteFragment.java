/*
 * Shows a driving route as a list of steps, each row an icon chosen from the step's manoeuvre plus
 * its instruction text. Step lists arrive on the main thread through two EventBus subscriptions,
 * one for GooglePathBean steps and one for DriveStep objects. The GooglePathBean list takes
 * priority in both getItemCount and bindHolder, so DriveStep rows appear only while that list is
 * empty. When the saved language is not "zh_CN", the DriveStep instructions go through
 * presenter.translation, and the returned titles are written back into the same steps before the
 * refresh. The navigation icon posts a GPS_APP event for another subscriber to act on.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.services.route.DriveStep;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.ui.bean.EnglishTranslationBean;
import com.jallera.meldarix.ui.bean.GooglePathBean;
import com.jallera.meldarix.utils.HtmlUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 当前类注释:开车路线
 */
public class DriveRouteFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_navigation)
    AppCompatImageView ivNavigation;
    Unbinder unbinder;

    private DriveRouteAdapter adapter;
    /**
     * Both lists belong to the fragment and are read directly by the inner adapter. They are
     * refilled in place and never reassigned, so the adapter always sees their current contents.
     */
    private List<DriveStep> driveSteps=new ArrayList<>();
    private List<GooglePathBean.RoutesBean.LegsBean.StepsBean>googleSteps=new ArrayList<>();

    /**
     * Read once in initView, then compared with "zh_CN" in addList to decide whether to translate.
     */
    private String lang;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_line, container, false);
        // Binding here, before initView runs, is what lets initView use recycle; onDestroyView
        // releases this binding.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initView(View view) {
        // Dividers go between rows only, with the first and last hidden and insets on both sides;
        // each size passes through RxImageTool.b first.
        int mDividerHeight = RxImageTool.b(0.5f);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.addItemDecoration(new DividerDecoration.Builder(getContext())
                .setColor(ContextCompat.getColor(getContext(), R.color.linne_divider))
                .setHeight(mDividerHeight)
                .setLeftPadding(RxImageTool.b(51.5f))
                .setRightPadding(RxImageTool.b(18.5f))
                .setHideLastDivider(true)
                .setHideFirstDivider(true)
                .build());
        adapter=new DriveRouteAdapter();
        // If a MAP_DRIVEROUTE event arrives while lang is still null, "zh_CN".equals fails and the
        // list is sent for translation.
        lang=SPUtils.getLang();
        recycle.setAdapter(adapter);

    }

    @Override
    public void initData() {
        ivNavigation.setOnClickListener(this::postGpsApp);

    }

    private void postGpsApp(View view) {
        // Only the GPS_APP tag identifies this event; the fragment does nothing else on the tap.
        EventBus.getDefault().post("","GPS_APP");
    }


    @Subscriber(mode = ThreadMode.MAIN,tag = "GOOGLE_DRIVEROUTE")
    public void addgGoogleList(List<GooglePathBean.RoutesBean.LegsBean.StepsBean>list){
        // The contents are replaced, not appended. An empty incoming list clears the
        // GooglePathBean steps, so the adapter falls back to any DriveSteps it holds.
        if (!googleSteps.isEmpty()){
            googleSteps.clear();
        }
        googleSteps.addAll(list);
        // The adapter is null until initView, so an event arriving earlier only stores the steps.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    //订阅高德驾车路线
    @Subscriber(mode = ThreadMode.MAIN,tag = "MAP_DRIVEROUTE")
    public void addList(List<DriveStep>list){
        if (!driveSteps.isEmpty()){
            driveSteps.clear();
        }
        // For "zh_CN" the steps show at once; for any other language the refresh waits for the
        // translation reply.
        driveSteps.addAll(list);
        if ("zh_CN".equals(lang)){
            adapter.notifyDataSetChanged();
        }else {
            translateSteps();
        }

    }

    //翻译
    private void translateSteps() {
        // With no steps there is nothing to translate, so no request is made.
        if (driveSteps.isEmpty())return;
        final String token = ServiceRegistry.getPresenter().getToken();
        EnglishTranslationBean englishTranslationBean = new EnglishTranslationBean();
        EnglishTranslationBean.RouteDetailBean detailBean = new EnglishTranslationBean.RouteDetailBean();
        List<String> strings = new ArrayList<>();
        // Steps whose j() value is startLocation or endLocation are left out, so the title list is
        // shorter than driveSteps whenever such steps exist.
        for (DriveStep step : driveSteps) {
            String s = step.j();
            if (!s.equals("startLocation")&&!s.equals("endLocation")){
                String instruction = step.a();
                // Commas in each instruction are replaced with periods before sending.
                String replace = instruction.replace(",", ".");
                String replace1 = replace.replace(",", ".");
                strings.add(replace1);
            }
        }
        detailBean.setTitle(strings);
        englishTranslationBean.setRouteDetail(detailBean);
        // On error the list is refreshed with the untranslated instructions; on success the reply
        // goes to handleTranslation.
        presenter.translation(token, englishTranslationBean, new TourView() {
            @Override
            public void success(Object entity) {
                handleTranslation((BaseData<EnglishTranslationBean>)entity);
            }

            @Override
            public void error(String msg) {
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void handleTranslation(BaseData<EnglishTranslationBean> entity) {
        try {
            String code = entity.getCode();
            // Only code "00" counts as success; any other code refreshes with the untranslated
            // instructions.
            if ("00".equals(code)){
                EnglishTranslationBean data = entity.getData();
                if (adapter!=null){
                    List<String> title = data.getRouteDetail().getTitle();
                    // translated titles skip the leading start step
                    for (int i = 0; i < title.size(); i++) {
                        // Example: if driveSteps holds startLocation, two turns and endLocation in
                        // that order, the request carries two titles. Those titles are passed to
                        // a() on the steps at indices 1 and 2, leaving the first and last steps
                        // untouched.
                        driveSteps.get(i+1).a(title.get(i));
                    }
                    adapter.notifyDataSetChanged();
                }
            }else if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the views bound in createView. It must run only once per bind, because the
        // binding rejects a second unbind.
        unbinder.unbind();
    }


    /**
     * Holds no data of its own and reads the fragment's two step lists, so every change to them
     * needs a notifyDataSetChanged to show.
     */
    public class DriveRouteAdapter extends RecyclerView.Adapter{
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder)holder,position);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent,viewType);
        }

        public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
            // Each row uses item_walk_route, whose iv_type and tv_location views the ViewHolder
            // binds.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_walk_route,parent,false);
            return new ViewHolder(view);

        }

        public void bindHolder(ViewHolder holder, int position) {
            try {
                // The GooglePathBean list wins whenever it is non-empty, matching getItemCount, so
                // positions index the same list that was counted.
                if (!googleSteps.isEmpty()){
                    GooglePathBean.RoutesBean.LegsBean.StepsBean stepsBean = googleSteps.get(position);
                    // A null or empty maneuver becomes "", which picks the same icon as the 直行
                    // DriveStep action.
                    String maneuver=
                            TextUtils.isEmpty(stepsBean.getManeuver())?"":stepsBean.getManeuver();
                    String html_instructions = stepsBean.getHtml_instructions();
                    // Non-empty instructions pass through HtmlUtils.Html2Text before display;
                    // empty ones are set unchanged.
                    if (!TextUtils.isEmpty(html_instructions)){
                        html_instructions = HtmlUtils.Html2Text(html_instructions);
                    }
                    // For example, "turn-slight-left" and "turn-sharp-left" share the turn-left
                    // icon, while an unlisted value such as "merge" falls to the default icon.
                    switch (maneuver){
                        case "":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailszhixing);
                            break;
                        case "turn-left":
                        case "turn-slight-left":
                        case "turn-sharp-left":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailszuozhuan);
                            break;
                        case "turn-right":
                        case "turn-slight-right":
                        case "turn-sharp-right":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailsyouzhuan);
                            break;
                        case "keep-right":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailskaozuo);
                            break;
                        case "keep-left":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailskaoyou);
                            break;
                        case "startLocation":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailsweizhi);
                            break;
                        case "endLocation":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailsjingdian);
                            break;
                        case "fork-right":
                        case "ramp-right":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailsyoushang);
                            break;
                        case "fork-left":
                        case "ramp-left":
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailszuoshang);
                            break;
                        default:
                            holder.iv_type.setImageResource(R.mipmap.crly_icon_detailschuz);
                            break;
                    }
                    holder.tv_location.setText(html_instructions);
                }else {
                    if (!driveSteps.isEmpty()){
                        DriveStep step = driveSteps.get(position);
                        String action = step.j();
                        step.k();
                        String instruction = step.a();
                        step.c();
                        // The icon is chosen from j()'s string. For instance, 左转 and 左 share the
                        // icon used for the turn-left group above, and startLocation and
                        // endLocation are the same literals that translateSteps skips.
                        switch (action){
                            case "左转":
                            case "左":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailszuozhuan);
                                break;
                            case "右转":
                            case "右":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailsyouzhuan);
                                break;
                            case "直行":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailszhixing);
                                break;
                            case "靠左":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailskaoyou);
                                break;
                            case "靠右":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailskaozuo);
                                break;
                            case "向左前方行走":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailszuoshang);
                                break;
                            case "向右前方行走":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailsyoushang);
                                break;
                            case "startLocation":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailsweizhi);
                                break;
                            case "endLocation":
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailsjingdian);
                                break;
                            default:
                                holder.iv_type.setImageResource(R.mipmap.crly_icon_detailschuz);
                                break;
                        }
                        holder.tv_location.setText(instruction);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // Counts with the same precedence as bindHolder: GooglePathBean steps first, then
            // DriveSteps, else zero rows.
            if (!googleSteps.isEmpty()){
                return googleSteps.size();
            }else if (!driveSteps.isEmpty()){
                return driveSteps.size();
            }
            return 0;
        }

        /**
         * The fields are package-visible, not private, so the generated ViewHolder binding can
         * assign them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_type)
            AppCompatImageView iv_type;
            @BindView(R.id.tv_location)
            AppCompatTextView tv_location;
            ViewHolder(View llItemView) {
                super(llItemView);
                // ButterKnife.bind finds the generated binding for this holder and fills iv_type
                // and tv_location from the row view.
                ButterKnife.bind(this, llItemView);
            }

        }
    }
}
