/*
 * Shows a news home page with a banner carousel and four sections: headline, industry, knowledge
 * and profile. Each section comes from a cached JSON string in ACache when one is present, and
 * otherwise from InformationPresenter requests whose callbacks replace one list and redraw that
 * section. A skeleton layout of blank rows is shown until some list has content, and
 * showDefaultView decides this after every update. Collection and share taps on list rows go
 * through two separate presenters. Collection results rewrite the cached headline or knowledge
 * JSON, so a later cache read keeps the new state.
 */
package com.ixlador.ngj.module.information;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixlador.ngj.R;
import com.ixlador.ngj.adapter.information.IndustryAdapter;
import com.ixlador.ngj.adapter.information.IndustryDefaultAdapter;
import com.ixlador.ngj.adapter.information.InformationAdapter;
import com.ixlador.ngj.adapter.information.InformationDefaultAdapter;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.view.GlideImageLoader;
import com.ixlador.ngj.library.view.MyScrollView;
import com.ixlador.ngj.model.information.BannerBean;
import com.ixlador.ngj.model.information.ChildInformationBean;
import com.ixlador.ngj.model.information.InformationBean;
import com.ixlador.ngj.share.utils.ShareBoardUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InformationFragment extends BaseFragment implements View.OnClickListener, InformationContract.View, InformationContract.FavoriteView, InformationContract.ShareView, InformationAdapter.MyItemClickListener {
    /**
     * Becomes true in onCreate, so setUserVisibleHint calls that arrive before the fragment is
     * created return before touching any view.
     */
    protected boolean isShow = false;
    RecyclerView rcvHeadline;
    RecyclerView rcvInfo;
    RecyclerView rcvKnowledge;
    TextView tvProfile, tvKnowledgeTitle;
    ImageView ivProfile, ivKnowledgeImg;

    RecyclerView rcvHeadlineDefault;
    RecyclerView rcvInfoDefault;
    LinearLayout llDefault;
    SmartRefreshLayout refreshLayout;
    ACache aCache;
    MyScrollView scrollView;
    Banner banner;
    ImageView ivDefaultBanner;
    List<BannerBean> bannerList;
    InformationPresenter informationPresenter;
    InformationAdapter informationAdapter, knowledgeAdapter;
    IndustryAdapter industryAdapter;
    IndustryDefaultAdapter industryDefaultAdapter;
    InformationDefaultAdapter informationDefaultAdapter;
    List<InformationBean.ListBean> headLineList;
    List<InformationBean.ListBean> insturyList;
    List<InformationBean.ListBean> knowledgeList;
    List<InformationBean.ListBean> profileList;
    LinearLayout llHeadLine, llInstury, llKnowledge, llProfile;
    View viewHeadLine, viewInstury, viewKnowledge, viewProfile, viewKnowledgeTop;
    /**
     * Category records read from the "informationType" cache entry and null when that entry is
     * absent. Indexes 0 to 3 give the ids for the headline, industry, knowledge and profile
     * sections, in that order.
     */
    ArrayList<Map<String, Object>> typeList;
    /**
     * Built with this fragment as its FavoriteView, so collection results come back through
     * addFavorite and deleteFavorite.
     */
    InformationPresenter favoritePresenter;
    /**
     * Built with this fragment as its ShareView, so the share link comes back through
     * showShareUrl.
     */
    InformationPresenter sharePresenter;
    /**
     * Kept after openShare so that onConfigurationChanged can close an open share panel.
     */
    private ShareBoardUtils utils;
    private ImageView ivGif;

    /**
     * Stores the given name in the arguments under "name"; the shown code does not read it back.
     */
    public static InformationFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShow = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected View setContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }


    /**
     * Each time the page becomes visible, the skeleton is reset, data is reloaded from cache or
     * network, and listeners are attached again.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isShow) return;
        // 可见时加载数据
        if (isVisibleToUser) {
            initPage();
            getData();
            initListener();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 212 is the request code OpenListActivity uses for section list screens, so coming back
        // from one reloads every section.
        if (requestCode == 212) {
            getData();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * Runs before any loading. The casts pick which view interface each presenter reports to,
     * giving three presenters over one fragment.
     */
    @Override
    protected void initData() {
        informationPresenter = new InformationPresenter((Context) getActivity(), (InformationContract.View) this);
        favoritePresenter = new InformationPresenter((Context) getActivity(), (InformationContract.FavoriteView) this);
        sharePresenter = new InformationPresenter((Context) getActivity(), (InformationContract.ShareView) this);
        aCache = ACache.get(getActivity());
        bannerList = new ArrayList<>();
        headLineList = new ArrayList<>();
        insturyList = new ArrayList<>();
        knowledgeList = new ArrayList<>();
        profileList = new ArrayList<>();
        // May be null on a first run; getData then asks for the category dictionary instead of the
        // sections.
        typeList = (ArrayList<Map<String, Object>>) aCache.getAsObject("informationType");
    }


    @Override
    protected void findView(final View view) {
        scrollView = $(R.id.scrollView);
        banner = $(R.id.banner);
        ivDefaultBanner = $(R.id.iv_default_banner);
        rcvHeadline = $(R.id.rcv_headline);
        rcvInfo = $(R.id.rcv_info);
        rcvKnowledge = $(R.id.rcv_knowledge);
        tvProfile = $(R.id.tv_company_desc);
        ivProfile = $(R.id.iv_company_img);
        tvKnowledgeTitle = $(R.id.tv_knowledge_title);
        ivKnowledgeImg = $(R.id.iv_knowledge_img);
        rcvHeadlineDefault = $(R.id.rcv_headline_default);
        rcvInfoDefault = $(R.id.rcv_info_default);
        refreshLayout = $(R.id.refreshLayout);
        llDefault = $(R.id.ll_information_default);
        ivGif = $(R.id.iv_gif);
        llHeadLine = $(R.id.ll_headline);
        llInstury = $(R.id.ll_info);
        llKnowledge = $(R.id.ll_knowledge);
        llProfile = $(R.id.ll_profile);
        viewHeadLine = $(R.id.view_headline);
        viewInstury = $(R.id.view_instury);
        viewKnowledge = $(R.id.view_knowledge);
        viewProfile = $(R.id.view_profile);
        viewKnowledgeTop = $(R.id.view_knowledge_top);
        // Repeats the visibility check from setUserVisibleHint so that a page already marked
        // visible when its views are found still loads once.
        if (!isShow) return;
        // 可见时加载数据
        if (getUserVisibleHint()) {
            initPage();
            getData();
            initListener();
        }
    }

    /**
     * Puts three empty ChildInformationBean rows into the default adapters to draw a placeholder
     * layout, then hides the real scroll view. The adapters and the divider are created only on
     * the first call, so repeated visits do not stack dividers; later calls only notify.
     */
    private void initPage() {
        ArrayList<ChildInformationBean> list = new ArrayList<>();
        list.add(new ChildInformationBean());
        list.add(new ChildInformationBean());
        list.add(new ChildInformationBean());
        if (rcvHeadlineDefault.getAdapter() == null) {
            informationDefaultAdapter = new InformationDefaultAdapter(mActivity, list);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rcvHeadlineDefault.setLayoutManager(manager);
            rcvHeadlineDefault.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
            rcvHeadlineDefault.setAdapter(informationDefaultAdapter);
        } else {
            informationDefaultAdapter.notifyDataSetChanged();
        }
        if (rcvInfoDefault.getAdapter() == null) {
            industryDefaultAdapter = new IndustryDefaultAdapter(mActivity, list);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcvInfoDefault.setLayoutManager(manager);
            rcvInfoDefault.setAdapter(industryDefaultAdapter);
        } else {
            industryDefaultAdapter.notifyDataSetChanged();
        }
        scrollView.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
    }

    /**
     * Works through the banner and then each section from its own cache key. A non-empty cached
     * string that parses is drawn at once. One that parses to null resets the list to empty and
     * hides the section. A missing string triggers a network request for page "1" with "3" items
     * under that section's category id. For example, with "headline" cached and "knowledge"
     * absent, headline is drawn immediately and only knowledge is requested.
     */
    private void getData() {
        String banner = aCache.getAsString("banner"),
                headline = aCache.getAsString("headline"),
                instury = aCache.getAsString("instury"),
                knowledge = aCache.getAsString("knowledge"),
                profile = aCache.getAsString("profile");
        if (!TextUtils.isEmpty(banner)) {
            bannerList = FastjsonUtil.toObjectList(banner, BannerBean.class);
            // FastjsonUtil gives null on a parse failure here, and the list is reset to empty so
            // that showDefaultView can still call isEmpty on it.
            if (bannerList != null) {
                bannerShow();
                showDefaultView();
            } else {
                bannerList = new ArrayList<>();
                informationPresenter.getBanner(refreshLayout, false);
            }
        } else {
            informationPresenter.getBanner(refreshLayout, false);
        }

        // The section requests need the category ids. Without them, only the dictionary is
        // fetched, and showDict issues the four requests once it arrives.
        if (typeList != null && !typeList.isEmpty()) {
            if (TextUtils.isEmpty(headline)) {
                informationPresenter.getInformationWithType((String) typeList.get(0).get("id"), "1", "3", refreshLayout, false, false);
            } else {
                headLineList = FastjsonUtil.toObjectList(headline, InformationBean.ListBean.class);
                if (headLineList != null) {
                    setHeadLineData();
                } else {
                    headLineList = new ArrayList<>();
                    llHeadLine.setVisibility(View.GONE);
                    viewHeadLine.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(instury)) {
                informationPresenter.getInformationWithType((String) typeList.get(1).get("id"), "1", "3", refreshLayout, false, false);
            } else {
                insturyList = FastjsonUtil.toObjectList(instury, InformationBean.ListBean.class);
                if (insturyList != null) {
                    setInsturyData();
                } else {
                    insturyList = new ArrayList<>();
                    llInstury.setVisibility(View.GONE);
                    viewInstury.setVisibility(View.GONE);
                    // The industry section also owns the separator above knowledge, so that
                    // separator goes away with it.
                    viewKnowledgeTop.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(knowledge)) {
                informationPresenter.getInformationWithType((String) typeList.get(2).get("id"), "1", "3", refreshLayout, false, false);
            } else {
                knowledgeList = FastjsonUtil.toObjectList(knowledge, InformationBean.ListBean.class);
                if (knowledgeList != null) {
                    setKnowledgeData();
                } else {
                    knowledgeList = new ArrayList<>();
                    llKnowledge.setVisibility(View.GONE);
                    viewKnowledge.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(profile)) {
                informationPresenter.getInformationWithType((String) typeList.get(3).get("id"), "1", "3", refreshLayout, false, false);
            } else {
                profileList = FastjsonUtil.toObjectList(profile, InformationBean.ListBean.class);
                if (profileList != null) {
                    setProfileData();
                } else {
                    profileList = new ArrayList<>();
                    llProfile.setVisibility(View.GONE);
                    ivProfile.setVisibility(View.GONE);
                    tvProfile.setVisibility(View.GONE);
                    viewProfile.setVisibility(View.GONE);
                }
            }
        } else {
            informationPresenter.getInformationDict("info_classification");
        }


    }

    /**
     * Attaches click handlers for the section headers and profile views, starts the refresh
     * animation GIF, and wires pull-to-refresh.
     */
    private void initListener() {
        llHeadLine.setOnClickListener(this);
        llInstury.setOnClickListener(this);
        llKnowledge.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
        tvProfile.setOnClickListener(this);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mActivity).load(R.drawable.gif_refresh).apply(options).into(ivGif);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll view sits at the very top. At
                // any other scroll offset a downward drag scrolls the content and does not start a
                // refresh.
                if (refreshLayout != null) {
                    refreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A manual refresh always refetches the banner and passes true for the refresh
                // flag. Unlike getData, it ignores the cache and asks for all four sections again.
                informationPresenter.getBanner(InformationFragment.this.refreshLayout, true);
                if (typeList != null && !typeList.isEmpty()) {
                    informationPresenter.getInformationWithType((String) typeList.get(0).get("id"), "1", "3", InformationFragment.this.refreshLayout, true, false);
                    informationPresenter.getInformationWithType((String) typeList.get(1).get("id"), "1", "3", InformationFragment.this.refreshLayout, true, false);
                    informationPresenter.getInformationWithType((String) typeList.get(2).get("id"), "1", "3", InformationFragment.this.refreshLayout, true, false);
                    informationPresenter.getInformationWithType((String) typeList.get(3).get("id"), "1", "3", InformationFragment.this.refreshLayout, true, false);
                } else {
                    informationPresenter.getInformationDict("info_classification");
                }

            }
        });
        // Sections show a fixed few items, so loading more is turned off.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The share panel is closed on rotation or any other configuration change this fragment
        // receives.
        if (utils != null && utils.getShareAction() != null) {
            //隐藏分享面板
            utils.getShareAction().close();
        }
    }

    /**
     * Builds parallel image URL and title lists in bannerList order. A click position therefore
     * indexes straight back into bannerList for the item's id, title, url and remark. Slides
     * change every 3000 ms.
     */
    private void bannerShow() {
        List<String> imageUrls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (BannerBean bean : bannerList) {
            imageUrls.add("http://news.example:80" + bean.getUrl());
            titles.add(bean.getTitle());
        }
        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader.GlideDefaultImageLoader());
        //设置图片集合
        banner.setImages(imageUrls);
        //设置banner标题标签
        banner.setBannerTitles(titles);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The extras match the ones OpenListActivity sets, with flag 1 in place of 2, and
                // DetailsActivity is started without waiting for a result.
                if (!bannerList.isEmpty()) {
                    Intent intent = new Intent(mActivity, DetailsActivity.class);
                    intent.putExtra("id", bannerList.get(position).getId());
                    intent.putExtra("name", bannerList.get(position).getTitle());
                    intent.putExtra("flag", 1);
                    intent.putExtra("thumb", bannerList.get(position).getUrl());
                    intent.putExtra("desc", bannerList.get(position).getRemark());
                    startActivity(intent);
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Section headers open the list screen for the category of the first item in that section,
     * waiting for result 212 so the page reloads on return. The profile image and text both open
     * the first profile item's details without a result.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_headline:
                OpenListActivity(headLineList.get(0).getNewsType().getValue(), headLineList.get(0).getNewsType().getName(), InfoListActivity.class, 2, headLineList.get(0).getPicUrl(), headLineList.get(0).getNotTbbHtml(), 1);
                break;
            case R.id.ll_info:
                OpenListActivity(insturyList.get(0).getNewsType().getValue(), insturyList.get(0).getNewsType().getName(), InfoListActivity.class, 2, insturyList.get(0).getPicUrl(), insturyList.get(0).getNotTbbHtml(), 1);
                break;
            case R.id.ll_knowledge:
                OpenListActivity(knowledgeList.get(0).getNewsType().getValue(), knowledgeList.get(0).getNewsType().getName(), InfoListActivity.class, 2, knowledgeList.get(0).getPicUrl(), knowledgeList.get(0).getNotTbbHtml(), 1);
                break;
            case R.id.iv_company_img:
                OpenListActivity(profileList.get(0).getId(), profileList.get(0).getTitle(), DetailsActivity.class, 2, profileList.get(0).getPicUrl(), profileList.get(0).getNotTbbHtml(), 0);
                break;
            case R.id.tv_company_desc:
                OpenListActivity(profileList.get(0).getId(), profileList.get(0).getTitle(), DetailsActivity.class, 2, profileList.get(0).getPicUrl(), profileList.get(0).getNotTbbHtml(), 0);
                break;
        }
    }

    /**
     * The type argument goes into the "id" extra. A result of 0 starts the screen plainly, 1
     * starts it for request code 212, and any other value starts nothing.
     */
    private void OpenListActivity(String type, String name, Class cls, int flag, String imageUrl, String desc, int result) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("id", type);
        intent.putExtra("name", name);
        intent.putExtra("flag", flag);
        intent.putExtra("thumb", imageUrl);
        intent.putExtra("desc", desc);
        if (result == 0) {
            startActivity(intent);
        } else if (result == 1) {
            startActivityForResult(intent, 212);
        }

    }

    /**
     * Receives the category dictionary and requests each section with ids taken by position 0 to
     * 3. The fourth request passes "1" where the other three pass "3".
     */
    @Override
    public void showDict(ArrayList<Map<String, Object>> list) {
        informationPresenter.getInformationWithType((String) list.get(0).get("id"), "1", "3", refreshLayout, false, false);
        informationPresenter.getInformationWithType((String) list.get(1).get("id"), "1", "3", refreshLayout, false, false);
        informationPresenter.getInformationWithType((String) list.get(2).get("id"), "1", "3", refreshLayout, false, false);
        informationPresenter.getInformationWithType((String) list.get(3).get("id"), "1", "1", refreshLayout, false, false);
    }

    /**
     * The presenter's list takes the field's place, and setHeadLineData rebuilds the section from
     * it.
     */
    @Override
    public void showHeadLine(List<InformationBean.ListBean> list, boolean isRefresh, boolean isLoadMore) {
        headLineList.clear();
        headLineList = list;
        setHeadLineData();
    }

    @Override
    public void showInstury(List<InformationBean.ListBean> list, boolean isRefresh, boolean isLoadMore) {
        insturyList.clear();
        insturyList = list;
        setInsturyData();
    }

    @Override
    public void showKnowledge(List<InformationBean.ListBean> list, boolean isRefresh, boolean isLoadMore) {
        knowledgeList.clear();
        knowledgeList = list;
        setKnowledgeData();

    }

    @Override
    public void showProfile(List<InformationBean.ListBean> list, boolean isRefresh, boolean isLoadMore) {
        profileList.clear();
        profileList = list;
        setProfileData();
    }

    /**
     * An empty result swaps the carousel for the static default image. Either way, showDefaultView
     * then decides between content and skeleton.
     */
    @Override
    public void getBanner(List<BannerBean> list) {
        bannerList.clear();
        bannerList = list;
        if (!bannerList.isEmpty()) {
            ivDefaultBanner.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            bannerShow();
        } else {
            ivDefaultBanner.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
        showDefaultView();
    }

    /**
     * A non-empty list shows the section and leaves the skeleton. A fresh adapter is built on
     * every call, but the layout manager and divider are added only when the RecyclerView has no
     * adapter yet, so a reload does not add a second divider. Adapter mode 0 marks headline rows
     * for setOnItemClick.
     */
    private void setHeadLineData() {
        if (headLineList != null && headLineList.size() > 0) {
            llHeadLine.setVisibility(View.VISIBLE);
            viewHeadLine.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            rcvHeadline.setVisibility(View.VISIBLE);
            if (rcvHeadline.getAdapter() == null) {
                informationAdapter = new InformationAdapter(mActivity, headLineList, 0, this);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rcvHeadline.setLayoutManager(manager);
                rcvHeadline.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
                rcvHeadline.setAdapter(informationAdapter);
            } else {
                informationAdapter = new InformationAdapter(mActivity, headLineList, 0, this);
                rcvHeadline.setAdapter(informationAdapter);
            }
        } else {
            llHeadLine.setVisibility(View.GONE);
            viewHeadLine.setVisibility(View.GONE);
            rcvHeadline.setVisibility(View.GONE);
        }
        showDefaultView();
    }

    /**
     * Same pattern as the headline section, in a horizontal list with adapter mode 2. Hiding the
     * section also hides the separator above knowledge.
     */
    private void setInsturyData() {
        if (insturyList != null && insturyList.size() > 0) {
            llInstury.setVisibility(View.VISIBLE);
            viewInstury.setVisibility(View.VISIBLE);
            viewKnowledgeTop.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            rcvInfo.setVisibility(View.VISIBLE);
            if (rcvInfo.getAdapter() == null) {
                industryAdapter = new IndustryAdapter(mActivity, insturyList, 2, this);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcvInfo.setLayoutManager(manager);
                rcvInfo.setAdapter(industryAdapter);
            } else {
                industryAdapter = new IndustryAdapter(mActivity, insturyList, 2, this);
                rcvInfo.setAdapter(industryAdapter);
            }
        } else {
            llInstury.setVisibility(View.GONE);
            viewInstury.setVisibility(View.GONE);
            viewKnowledgeTop.setVisibility(View.GONE);
            rcvInfo.setVisibility(View.GONE);
        }
        showDefaultView();
    }

    /**
     * Same pattern as the headline section with adapter mode 1, which setOnItemClick reads as a
     * knowledge row.
     */
    private void setKnowledgeData() {
        if (knowledgeList != null && knowledgeList.size() > 0) {
            llKnowledge.setVisibility(View.VISIBLE);
            viewKnowledge.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            rcvKnowledge.setVisibility(View.VISIBLE);
            if (rcvKnowledge.getAdapter() == null) {
                knowledgeAdapter = new InformationAdapter(mActivity, knowledgeList, 1, this);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rcvKnowledge.setLayoutManager(manager);
                rcvKnowledge.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
                rcvKnowledge.setAdapter(knowledgeAdapter);
            } else {
                knowledgeAdapter = new InformationAdapter(mActivity, knowledgeList, 1, this);
                rcvKnowledge.setAdapter(knowledgeAdapter);
            }
        } else {
            llKnowledge.setVisibility(View.GONE);
            viewKnowledge.setVisibility(View.GONE);
            rcvKnowledge.setVisibility(View.GONE);
        }
        showDefaultView();
    }

    /**
     * Only the first profile item is used: its picture loads through the large rounded Glide
     * loader and its title fills the text view.
     */
    private void setProfileData() {
        if (profileList != null && profileList.size() > 0) {
            llProfile.setVisibility(View.VISIBLE);
            viewProfile.setVisibility(View.VISIBLE);
            ivProfile.setVisibility(View.VISIBLE);
            tvProfile.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            new GlideImageLoader.GlideLargeRoundLoader().displayImage(mActivity, "http://news.example:80" + profileList.get(0).getPicUrl(), ivProfile);
            tvProfile.setText(profileList.get(0).getTitle());
        } else {
            llProfile.setVisibility(View.GONE);
            viewProfile.setVisibility(View.GONE);
            ivProfile.setVisibility(View.GONE);
            tvProfile.setVisibility(View.GONE);
        }
        showDefaultView();
    }

    /**
     * Each section setter calls this last, so the final state depends on all five lists. For
     * example, 3 headline items with the other four lists empty shows the scroll view, while five
     * empty lists bring back the skeleton. For that reason every list must be non-null before this
     * runs.
     */
    private void showDefaultView() {
        if (bannerList.isEmpty() && headLineList.isEmpty() && insturyList.isEmpty() && knowledgeList.isEmpty() && profileList.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            llDefault.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
        }
    }

    /**
     * Type "1" is the headline list and "3" the knowledge list, with p the row position. The row's
     * collection flag is cleared and that row redrawn. The whole list is written back to its cache
     * key so that a later getData from cache keeps the change.
     */
    @Override
    public void deleteFavorite(String type, int p) {
        if (type.equals("1")) {
            headLineList.get(p).setIfCollection(0);
            informationAdapter.setList(headLineList);
            informationAdapter.notifyItemChanged(p);
            String sendStr = FastjsonUtil.toJSONString(headLineList);
            aCache.put("headline", sendStr);
        } else if (type.equals("3")) {
            knowledgeList.get(p).setIfCollection(0);
            knowledgeAdapter.setList(knowledgeList);
            knowledgeAdapter.notifyItemChanged(p);
            String sendStr = FastjsonUtil.toJSONString(knowledgeList);
            aCache.put("knowledge", sendStr);
        }
    }

    /**
     * Mirrors deleteFavorite: it sets the collection flag to 1, saves the list to the same cache
     * key, then redraws the one row.
     */
    @Override
    public void addFavorite(String type, int p) {
        if (type.equals("1")) {
            headLineList.get(p).setIfCollection(1);
            informationAdapter.setList(headLineList);
            String sendStr = FastjsonUtil.toJSONString(headLineList);
            aCache.put("headline", sendStr);
            informationAdapter.notifyItemChanged(p);
        } else if (type.equals("3")) {
            knowledgeList.get(p).setIfCollection(1);
            knowledgeAdapter.setList(knowledgeList);
            String sendStr = FastjsonUtil.toJSONString(knowledgeList);
            aCache.put("knowledge", sendStr);
            knowledgeAdapter.notifyItemChanged(p);
        }
    }

    /**
     * Keeps the share board in utils for onConfigurationChanged. The result, cancel and error
     * callbacks take no action.
     */
    private void openShare(String title, String path, String desc, String url) {
        utils = new ShareBoardUtils(getActivity(), ShareBoardUtils.SHARE_URL, title, path, desc, url, 0, 0, new ShareBoardUtils.MyUMShareListener() {
            @Override
            public void onShareResult() {

            }

            @Override
            public void onShareCancel() {

            }

            @Override
            public void onShareError() {

            }
        });
    }

    /**
     * The presenter's url becomes openShare's path argument, and its path becomes the url
     * argument.
     */
    @Override
    public void showShareUrl(String title, String path, String desc, String url) {
        openShare(title, url, desc, path);
    }

    /**
     * number is the mode the adapter was built with (0 headline, 1 knowledge, 2 industry), and b
     * is the row position in that list. The collection button adds or removes based on the row's
     * current flag, and the server result returns through addFavorite or deleteFavorite. Share
     * asks for a link, and a row tap opens its details with no result expected.
     */
    @Override
    public void setOnItemClick(final View view, int number, int b) {
        switch (view.getId()) {
            case R.id.ll_child_collection:
                if (number == 0) {
                    if (headLineList.get(b).getIfCollection() == 0) {
                        favoritePresenter.addFavorite("1", b, headLineList.get(b).getId());
                    } else {
                        favoritePresenter.deleteFavorite("1", b, headLineList.get(b).getId());
                    }
                } else if (number == 1) {
                    if (knowledgeList.get(b).getIfCollection() == 0) {
                        favoritePresenter.addFavorite("3", b, knowledgeList.get(b).getId());
                    } else {
                        favoritePresenter.deleteFavorite("3", b, knowledgeList.get(b).getId());
                    }
                }
                break;
            case R.id.ll_child_share:
                if (number == 0) {
                    sharePresenter.getShareUrl("2", headLineList.get(b).getId(), headLineList.get(b).getTitle(), "http://news.example:80" + headLineList.get(b).getPicUrl(), headLineList.get(b).getNotTbbHtml());
                } else if (number == 1) {
                    sharePresenter.getShareUrl("2", knowledgeList.get(b).getId(), knowledgeList.get(b).getTitle(), "http://news.example:80" + knowledgeList.get(b).getPicUrl(), knowledgeList.get(b).getNotTbbHtml());
                }
                break;
            case R.id.ll_child:
                if (number == 0) {
                    OpenListActivity(headLineList.get(b).getId(), headLineList.get(b).getTitle(), DetailsActivity.class, 2, headLineList.get(b).getPicUrl(), headLineList.get(b).getNotTbbHtml(), 0);
                } else if (number == 1) {
                    OpenListActivity(knowledgeList.get(b).getId(), knowledgeList.get(b).getTitle(), DetailsActivity.class, 2, knowledgeList.get(b).getPicUrl(), knowledgeList.get(b).getNotTbbHtml(), 0);
                } else if (number == 2) {
                    OpenListActivity(insturyList.get(b).getId(), insturyList.get(b).getTitle(), DetailsActivity.class, 2, insturyList.get(b).getPicUrl(), insturyList.get(b).getNotTbbHtml(), 0);
                }
                break;
        }

    }
}
