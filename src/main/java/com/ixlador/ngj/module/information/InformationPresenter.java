/*
 * Loads news information for several screens: type dictionaries, paged article lists, banners,
 * article and banner details and share links, plus adding and removing favorites. Each request is
 * an observable from the HTTP managers that runs on the IO scheduler, is observed on the Android
 * main thread, and is handled by a ProgressSubscriber whose onNext0, onNetworkError and onError0
 * hooks this class fills in. A reply counts as successful only when its success string equals
 * "true"; most handlers otherwise show the server message in a short toast. Each constructor binds
 * exactly one view interface, so on any instance only that view field is set and the rest stay
 * null. Dictionary, list and banner results are also written to the shared ACache under fixed
 * keys.
 */
package com.ixlador.ngj.module.information;

import android.content.Context;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlador.ngj.library.util.ACache;
import com.ixlador.ngj.library.util.FastjsonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.manager.HttpDictionaryManager;
import com.ixlador.ngj.manager.HttpInformationManager;
import com.ixlador.ngj.model.business.dictionaries.InspectStatusDTO;
import com.ixlador.ngj.model.information.BannerBean;
import com.ixlador.ngj.model.information.InformationBean;
import com.ixlador.ngj.model.information.InformationDetailBean;
import com.ixlador.ngj.model.information.ShareUrlBean;
import com.ixlador.ngj.network.http.progress.ProgressSubscriber;
import com.ixlador.ngj.network.httpresult.HttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the contract presenter; callers pick the constructor whose view type matches their
 * screen and then call only the methods that report to that view.
 */
public class InformationPresenter implements InformationContract.Presenter {
    /**
     * Used to create each ProgressSubscriber, to obtain the ACache and to show toasts, so it must
     * stay valid while requests are in flight.
     */
    private Context mContext;
    /**
     * Set only by the View constructor; getInformationDict and getBanner report to this field
     * without a null check, while getInformationWithType checks it first.
     */
    private InformationContract.View mView;
    private InformationContract.FavoriteView favoriteView;
    /**
     * Set only by the InformationsView constructor; getInformationWithType checks it for null
     * before passing the list on.
     */
    private InformationContract.InformationsView informationsView;
    private InformationContract.InfoDetailView infoDetailView;
    private InformationContract.BannerDetailView bannerDetailView;
    private InformationContract.ShareView shareView;
    private Gson gson;
    /**
     * Cache shared by the list, banner and dictionary handlers, which write to the keys
     * "informationType", "headline", "instury", "knowledge", "profile" and "banner".
     */
    private ACache aCache;

    /**
     * The overloads differ only in the view parameter type, so Java picks one from the static type
     * of the argument at the call site.
     */
    public InformationPresenter(Context context, InformationContract.View view) {
        this.mContext = context;
        this.mView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public InformationPresenter(Context context, InformationContract.InformationsView view) {
        this.mContext = context;
        this.informationsView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public InformationPresenter(Context context, InformationContract.FavoriteView view) {
        this.mContext = context;
        this.favoriteView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public InformationPresenter(Context context, InformationContract.InfoDetailView view) {
        this.mContext = context;
        this.infoDetailView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public InformationPresenter(Context context, InformationContract.BannerDetailView view) {
        this.mContext = context;
        this.bannerDetailView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    public InformationPresenter(Context context, InformationContract.ShareView view) {
        this.mContext = context;
        this.shareView = view;
        gson = new Gson();
        aCache = ACache.get(mContext);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getInformationDict(String type) {
        // Fetches the dictionary for the given type, turns each entry into a map, then caches the
        // list and hands it to the main view.
        HttpDictionaryManager.getInformationType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<List<InspectStatusDTO>>>(mContext, false) {
            @Override
            public void onNext0(HttpResult<List<InspectStatusDTO>> listHttpResult) {
                if (listHttpResult.success.equals("true")) {
                    ArrayList<Map<String, Object>> dictList = new ArrayList<>();
                    // Each item is checked with instanceof, so any element that is not an
                    // InspectStatusDTO is skipped instead of failing the cast.
                    for (Object i : listHttpResult.getData()) {
                        if (i instanceof InspectStatusDTO) {
                            InspectStatusDTO value = (InspectStatusDTO) i;
                            // The entry's value is stored under "id" and its name under "name";
                            // for example, two DTOs with values 1 and 2 give two maps,
                            // [{id:1,name:..},{id:2,name:..}].
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", value.value);
                            map.put("name", value.name);
                            dictList.add(map);
                        }
                    }
                    // An empty result neither overwrites the "informationType" cache nor calls the
                    // view, so any earlier dictionary stays in place.
                    if (dictList.size() > 0) {
                        aCache.put("informationType", dictList);
                        mView.showDict(dictList);
                    }
                } else {
                    Toast.getInstance(mContext).showShort(listHttpResult.message);
                }
            }

            // No toast or view callback runs here, so a network failure leaves the screen
            // unchanged.
            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onError0(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Loads one page of articles for a type; pageNum and pageSize go to the manager unchanged, and
     * the two flags tell the handlers which refresh-layout animation to finish.
     */
    @Override
    public void getInformationWithType(final String type, String pageNum, String pageSize, final SmartRefreshLayout mFresh, final boolean isRefresh, final boolean isLoadMore) {
        HttpInformationManager.getInformationList(type, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<InformationBean>>(mContext, true) {
            @Override
            public void onNext0(HttpResult<InformationBean> listHttpResult) {
                if (listHttpResult.success.equals("true")) {
                    // Refresh is checked first, so if both flags are true only finishRefresh runs;
                    // with both false, as on a first load, the layout is not touched.
                    if (isRefresh) {
                        mFresh.finishRefresh();
                    } else if (isLoadMore) {
                        mFresh.finishLoadmore();
                    }
                    // The type string chooses the cache key and main-view method: "1" is headline,
                    // "2" instury, "3" knowledge and "4" profile; any other value matches no case,
                    // so neither the cache nor any view is updated.
                    List<InformationBean.ListBean> list = listHttpResult.getData().getList();
                    switch (type) {
                        case "1":
                            // A non-empty page is serialized with FastjsonUtil and stored under
                            // the type's key; an empty page stores "" instead, which replaces
                            // whatever that key held before.
                            if (!list.isEmpty()) {
                                if (!listHttpResult.getData().getList().isEmpty()) {
                                    String headString = FastjsonUtil.toJSONString(listHttpResult.getData().getList());
                                    aCache.put("headline", headString);
                                } else {
                                    aCache.put("headline", "");
                                }
                                // Both views get the same list with the same flags; each call is
                                // guarded because an instance built for one view has the other
                                // view field null.
                                if (mView != null)
                                    mView.showHeadLine(list, isRefresh, isLoadMore);
                                if (informationsView != null) {
                                    informationsView.showInformation(list, isRefresh, isLoadMore);
                                }
                            } else {
                                aCache.put("headline", "");
                                if (mView != null)
                                    mView.showHeadLine(list, isRefresh, isLoadMore);
                                if (informationsView != null) {
                                    informationsView.showInformation(list, isRefresh, isLoadMore);
                                }
                            }
                            break;
                        case "2":
                            // Same flow as type "1", using the "instury" cache key and
                            // showInstury.
                            if (!list.isEmpty()) {
                                if (!listHttpResult.getData().getList().isEmpty()) {
                                    String instuyString = FastjsonUtil.toJSONString(listHttpResult.getData().getList());
                                    aCache.put("instury", instuyString);
                                } else {
                                    aCache.put("instury", "");
                                }
                                if (mView != null)
                                    mView.showInstury(list, isRefresh, isLoadMore);
                                if (informationsView != null) {
                                    informationsView.showInformation(list, isRefresh, isLoadMore);
                                }
                            } else {
                                aCache.put("instury", "");
                                if (mView != null)
                                    mView.showInstury(list, isRefresh, isLoadMore);
                                if (informationsView != null) {
                                    informationsView.showInformation(list, isRefresh, isLoadMore);
                                }
                            }
                            break;
                        case "3":
                            // Same flow as type "1", using the "knowledge" cache key and
                            // showKnowledge.
                            if (!list.isEmpty()) {
                                if (!listHttpResult.getData().getList().isEmpty()) {
                                    String knowledgeString = FastjsonUtil.toJSONString(listHttpResult.getData().getList());
                                    aCache.put("knowledge", knowledgeString);
                                } else {
                                    aCache.put("knowledge", "");
                                }
                                if (mView != null)
                                    mView.showKnowledge(list, isRefresh, isLoadMore);
                                if (informationsView != null) {
                                    informationsView.showInformation(list, isRefresh, isLoadMore);
                                }
                            } else {
                                aCache.put("knowledge", "");
                                if (mView != null)
                                    mView.showKnowledge(list, isRefresh, isLoadMore);
                                if (informationsView != null) {
                                    informationsView.showInformation(list, isRefresh, isLoadMore);
                                }
                            }
                            break;
                        case "4":
                            // Same flow as type "1", using the "profile" cache key and
                            // showProfile.
                            if (!list.isEmpty()) {
                                if (!listHttpResult.getData().getList().isEmpty()) {
                                    String profileString = FastjsonUtil.toJSONString(listHttpResult.getData().getList());
                                    aCache.put("profile", profileString);
                                }else {
                                    aCache.put("profile", "");
                                }
                                if (mView != null)
                                    mView.showProfile(list, isRefresh, isLoadMore);
                                if (informationsView != null) {
                                    informationsView.showInformation(list, isRefresh, isLoadMore);
                                }
                            } else {
                                aCache.put("profile", "");
                                if (mView != null)
                                    mView.showProfile(list, isRefresh, isLoadMore);
                                if (informationsView != null) {
                                    informationsView.showInformation(list, isRefresh, isLoadMore);
                                }
                            }
                            break;
                    }
                }
            }

            // No layout call is made here, so on a network failure the refresh layout is finished
            // only if the subscriber does so itself.
            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onError0(Throwable e) {
                // Applies the same refresh-before-load-more choice as the success path, so the
                // animation the caller started stops even when the request fails.
                if (isRefresh) {
                    mFresh.finishRefresh();
                } else if (isLoadMore) {
                    mFresh.finishLoadmore();
                }
                e.printStackTrace();
            }
        });
    }

    @Override
    public void getBanner(final SmartRefreshLayout mFresh, boolean isRefresh) {
        // Fetches the banner list, finishes the pull-to-refresh animation on success, caches the
        // list and passes it to the main view.
        HttpInformationManager.getBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult<List<BannerBean>>>(mContext, true) {
            @Override
            public void onNext0(HttpResult<List<BannerBean>> listHttpResult) {
                if (listHttpResult.success.equals("true")) {
                    // finishRefresh is called on every successful reply, whichever refresh flag
                    // the caller passed.
                    mFresh.finishRefresh();
                    // An empty list stores "" under "banner"; otherwise the whole list is
                    // serialized with FastjsonUtil and cached, and the view gets the list in both
                    // cases.
                    if (listHttpResult.getData().isEmpty()) {
                        aCache.put("banner", "");
                    } else {
                        String bannerString = FastjsonUtil.toJSONString(listHttpResult.getData());
                        aCache.put("banner", bannerString);
                    }
                    mView.getBanner(listHttpResult.getData());
                } else {
                    Toast.getInstance(mContext).showShort(listHttpResult.message);
                }
            }

            // Unlike the other handlers in this class, the banner request also stops the refresh
            // animation on a network failure.
            @Override
            protected void onNetworkError() {
                mFresh.finishRefresh();
            }

            @Override
            public void onError0(Throwable e) {
                // Stops the refresh animation before logging, so a failed banner load does not
                // leave the layout spinning.
                mFresh.finishRefresh();
                e.printStackTrace();
            }
        });
    }

    @Override
    public void deleteFavorite(final String instuyGroupType, final int position, String id) {
        // Removes the favorite with the given id on the server; the group type and position are
        // not sent and only go back to the favorite view so it can update that row.
        HttpInformationManager.deleteNewsFavoriteNewsApp(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
            @Override
            public void onNext0(HttpResult httpResult) {
                if (httpResult.success.equals("true")) {
                    // The view is told only after the server reports success; on failure the toast
                    // shows the message and the row stays as it was.
                    favoriteView.deleteFavorite(instuyGroupType, position);
                } else {
                    Toast.getInstance(mContext).showShort(httpResult.message);
                }
            }

            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onError0(Throwable e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public void addFavorite(final String instuyGroupType, final int position, String id) {
        // Adds the favorite with the given id on the server; as with deletion, the group type and
        // position only go back to the favorite view on success.
        HttpInformationManager.addFavoriteNewsApp(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<HttpResult>(mContext, true) {
            @Override
            public void onNext0(HttpResult httpResult) {
                if (httpResult.success.equals("true")) {
                    favoriteView.addFavorite(instuyGroupType, position);
                } else {
                    Toast.getInstance(mContext).showShort(httpResult.message);
                }
            }

            @Override
            protected void onNetworkError() {

            }

            @Override
            public void onError0(Throwable e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public void getInfoDetail(String id) {
        // Loads the detail for one article id and hands the returned bean to the detail view; on
        // failure only a toast appears.
        HttpInformationManager.getInformationDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<InformationDetailBean>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<InformationDetailBean> informationDetailBeanHttpResult) {
                        if (informationDetailBeanHttpResult.success.equals("true")) {
                            infoDetailView.showInformationDetail(informationDetailBeanHttpResult.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(informationDetailBeanHttpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }


                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }

    @Override
    public void getBannerDetail(String id) {
        // Loads the detail for one banner id and hands the returned bean to the banner detail
        // view; on failure only a toast appears.
        HttpInformationManager.getBannerDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<BannerBean>>(mContext, true) {
                    @Override
                    public void onNext0(HttpResult<BannerBean> bannerBeanHttpResult) {
                        if (bannerBeanHttpResult.success.equals("true")) {
                            bannerDetailView.showBannerDetail(bannerBeanHttpResult.getData());
                        } else {
                            Toast.getInstance(mContext).showShort(bannerBeanHttpResult.message);
                        }
                    }

                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }

    @Override
    public void getShareUrl(String type, String id, final String title, final String thumb, final String description) {
        // Only the type and id are sent to get the share link; title, thumb and description stay
        // local and go to the share view together with the returned URL.
        HttpInformationManager.getShareUrl(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<ShareUrlBean>>(mContext, true) {
                    @Override
                    protected void onNetworkError() {

                    }

                    @Override
                    public void onError0(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext0(HttpResult<ShareUrlBean> result) {
                        if (result.success.equals("true")) {
                            // Arguments are passed as title, thumbnail, URL from the reply, then
                            // description, so the URL sits between the caller's values.
                            shareView.showShareUrl(title, thumb, result.getData().getUrl(), description
                            );
                        } else {
                            Toast.getInstance(mContext).showShort(result.message);
                        }

                    }
                });
    }
}
