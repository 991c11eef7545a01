/*
 * Shows a paged list of cruise routes fetched from a SOAP service and lets the user narrow it with
 * filter chips, re-sort it, and pick two routes to compare. The filter panel has seven groups
 * whose option lists are cached in filterOptions by group id. Picking an option puts one chip per
 * group into selectedAdapter, and the zone, port, brand and ship lists are then refetched using
 * the chips of the other three groups. Pressing OK copies the chips into the search fields through
 * readSelectedFilters, and loadRoutes sends those fields with sortOrder, pageIndex and pageSize.
 * The loading flag and routeGeneration, both reset by reloadRoutes, let only the newest route
 * request's reply reach the list.
 */
package com.garvaza.cruise.pro.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.base.OnViewActionListener;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.model.sort.BrandsModelCode20;
import com.garvaza.cruise.model.sort.DepartsModelCode20;
import com.garvaza.cruise.model.sort.ShipsModelCode20;
import com.garvaza.cruise.model.sort.ZonesModelCode20;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.pro.general.routedetail.RouteDetailActivity;
import com.garvaza.cruise.pro.home.route.RouteBetween;
import com.garvaza.cruise.pro.home.route.SearchActivity;
import com.garvaza.cruise.util.DateUtils;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.StringUtils;
import com.garvaza.cruise.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 航线列表，支持筛选、排序与对比
 */
public class RouteListFragment extends BaseFragment {

    // 对比模块
    LinearLayout compareBar;
    // 对比航线1
    LinearLayout routeCard1Layout;
    /**
     * Store and theme texts of the first compare card, filled when a tapped route takes slot 0 of
     * selectedRouteIds.
     */
    TextView route1StoreText;
    TextView route1ThemeText;
    // 对比航线2
    LinearLayout routeCard2Layout;
    TextView route2StoreText;
    TextView route2ThemeText;
    /**
     * Pull-to-refresh is off here, so paging comes only from onLoadMore, which bumps pageIndex
     * before calling loadRoutes.
     */
    XRecyclerView routeList;

    // 航线绑定数据
    RouteGroupAdapter routeAdapter;

    // 筛选框容器
    LinearLayout filterPanel;

    // 已选择的筛选条件
    SimpleListAdapter selectedAdapter;

    // 搜索字段
    private String zoneFilter = "", portFilter = "", keywordFilter = "", brandFilter = "", shipFilter = "", tagFilter = "";

    /**
     * Trip length bounds taken from the chosen day range option; 0 and 0 means no range was
     * chosen, while the unlimited option sends 0 and 99.
     */
    private int dayMinFilter = 0, dayMaxFilter = 0;
    /**
     * Departure year and month taken from the chosen month option; both stay 0 when no month chip
     * exists.
     */
    private int yearFilter = 0, monthFilter = 0;

    /**
     * Sort code sent with each route request, taken from args[0] of the tapped sort entry (0, 2,
     * 3, 4 or 5); applying filters resets it to 0.
     */
    int sortOrder = 0;

    // 每页数量
    private int pageSize = 20;

    // 页码
    int pageIndex = 0;

    /**
     * Shared by loadRoutes and loadDiscountRoutes. A second call while a request is pending only
     * shows a toast and sends nothing. The callback clears it whether or not the result succeeded,
     * and reloadRoutes clears it when it drops a pending request.
     */
    boolean loading = false;

    // Bumped by reloadRoutes so replies to earlier route requests are ignored.
    private int routeGeneration = 0;

    /**
     * Created on the first showFilterOptions call and reused afterwards with a swapped item list;
     * clearFilterSelection also refreshes it.
     */
    private SelectAdapter optionAdapter;

    // 筛选条件，用于缓存选中状态
    List<SelectableOption>[] filterOptions = new ArrayList[7];

    // 选择的路线
    int[] selectedRouteIds = {0, 0};

    /**
     * Group list of the filter panel with ids 0 to 6. Its selected item decides which option list
     * showFilterOptions displays, and whether a finished zone, port, brand or ship reply redraws
     * the panel.
     */
    SingleSelectAdapter groupAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching; all wiring waits for onViewCreated, where
        // getView() can already return it, which initRouteList depends on.
        return inflater.inflate(R.layout.fragment_route_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Wires the compare bar, route list, search button, filter and sort panels, then reads the
     * launching intent and starts the first route load plus the four option list loads.
     */
    private void initViews(View view) {
        //对比控件
        compareBar = (LinearLayout) view.findViewById(R.id.compare_bar);
        routeCard1Layout = (LinearLayout) view.findViewById(R.id.route_card1);
        routeCard2Layout = (LinearLayout) view.findViewById(R.id.route_card2);
        route1StoreText = (TextView) view.findViewById(R.id.route_store_1);
        route1ThemeText = (TextView) view.findViewById(R.id.route_theme_1);
        route2StoreText = (TextView) view.findViewById(R.id.route_store_2);
        route2ThemeText = (TextView) view.findViewById(R.id.route_theme_2);

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the bar only hides it; the chosen ids stay in selectedRouteIds and the
                // adapter keeps marking them.
                compareBar.setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.btn_remove_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 marks an empty compare slot, and the group click handler fills the first empty
                // slot it finds.
                selectedRouteIds[0] = 0;
                routeCard1Layout.setVisibility(View.GONE);
                // Hands the updated ids back to the adapter so it can redraw which rows are
                // marked.
                routeAdapter.setSelectedIndexes(selectedRouteIds);
            }
        });
        view.findViewById(R.id.btn_remove_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRouteIds[1] = 0;
                routeCard2Layout.setVisibility(View.GONE);
                routeAdapter.setSelectedIndexes(selectedRouteIds);
            }
        });

        // 初始化列表
        initRouteList(null);

        // 搜索页面
        Button btSearch = (Button) view.findViewById(R.id.dt_search);
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchActivity.class);

            }
        });

        Button sortBut = (Button) view.findViewById(R.id.btn_sort);
        filterPanel = (LinearLayout) view.findViewById(R.id.filter_panel);
        final LinearLayout sortListPanel = (LinearLayout) view.findViewById(R.id.sort_panel);
        View maskLayer = view.findViewById(R.id.mask);
        // Must run before the loads further down, because loadZones and the other loaders read
        // selectedAdapter and their replies read groupAdapter, both created in initSelectedBar.
        initSelectedBar(filterPanel);

        // An empty listener makes the panel clickable, so taps inside it are consumed by the panel
        // itself instead of passing to views beneath it.
        filterPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the mask closes the filter panel without applying the chips.
        maskLayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideLayout(filterPanel);
            }
        });
        Button addFilter = (Button) view.findViewById(R.id.more_filter);
        addFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The sort and filter panels are shown one at a time; opening either one hides the
                // other.
                hidePanel(sortListPanel);
                showLayout(filterPanel);
                // Reopens on whichever group was last selected, so its cached options and ticks
                // from the previous visit are shown again.
                Choice selected = groupAdapter.getSelectedItem();
                showFilterOptions(filterPanel, selected.id, selected);
            }

        });

        initSortPanel(sortListPanel);
        // A tap on the sort panel outside a list row closes it without changing the order.
        sortListPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePanel(sortListPanel);
            }
        });

        sortBut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideLayout(filterPanel);
                showPanel(sortListPanel);
            }

        });

        // 传递路线信息,载入
        String action = getActivity().getIntent().getStringExtra("action");
        // When both action and param are non-empty, the back button is shown and an action of zone
        // or tag turns param into the first zone or tag filter.
        String param = getActivity().getIntent().getStringExtra("param");

        // Pages are counted from 1 here, and onLoadMore asks for pageIndex + 1 next; loading is
        // cleared so the first load below is not refused.
        pageIndex = 1;
        loading = false;
        // 显示加载动画
        showLoading();
        if (!StringUtils.isEmpty(param) && !StringUtils.isEmpty(action)) {

            ImageButton toolBack = (ImageButton) view.findViewById(R.id.title_back);
            toolBack.setVisibility(View.VISIBLE);
            toolBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().finish();

                }
            });

            // Any other action sets no filter, and param is then used only by the checks below.
            if ("zone".equals(action)) {
                zoneFilter = param;
            } else if ("tag".equals(action)) {
                tagFilter = param;
            }
        }

        // 数据加载
        if ("更多".equals(param)) {
            // 更多，不同于首页的标记功能
            zoneFilter = "";
            // Clearing both fields undoes whatever the action set above, so this param always
            // starts an unfiltered list.
            tagFilter = "";
            loadRoutes();
        } else if ("特惠".equals(param)) {
            // 特惠
            routeList.setLoadingMoreEnabled(false);
            // The special offer list comes in one request of up to 9999 routes, which is why
            // load-more was switched off just above; reloadRoutes switches it back on.
            loadDiscountRoutes();
        } else {
            loadRoutes();
        }
        // The four option lists load independently of the route request; with no chips yet each is
        // requested with empty strings.
        loadZones();
        loadDeparts();
        loadShips();
        loadBrands();

        // 多条路线对比
        Button compareBtn = (Button) view.findViewById(R.id.btn_compare);
        compareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), RouteBetween.class);
                // The compare screen needs both slots filled; with one or none the intent is
                // dropped and a toast asks for two routes.
                if (selectedRouteIds[0] != 0 && selectedRouteIds[1] != 0) {
                    mIntent.putExtra("ident_route1", selectedRouteIds[0]);
                    mIntent.putExtra("ident_route2", selectedRouteIds[1]);
                    startActivity(mIntent);
                } else {
                    ToastUtils.showToast(getContext(), "请选择两条航线进行对比");
                }

            }
        });

    }

    /**
     * Gets the cached option list of the group through getOptions and shows it in the panel's
     * list. The first call creates optionAdapter and its click listener; later calls only swap the
     * item list and refresh. Each tapped option replaces that group's chip and then refetches the
     * dependent option lists.
     */
    final void showFilterOptions(LinearLayout filterPanel, int choiceId, Choice choice) {
        List<SelectableOption> items = getOptions(choice.id, choice);
        RecyclerView list = (RecyclerView) filterPanel.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        if (optionAdapter != null) {
            optionAdapter.setItems(items);
            optionAdapter.notifyDataSetChanged();
        } else {
            optionAdapter = new SelectAdapter();
            optionAdapter.setItems(items);
            list.setAdapter(optionAdapter);
            optionAdapter.setClickListener(new OnViewActionListener<SelectableOption>() {

                @Override
                public void onViewAction(View v, int position, SelectableOption data) {
                    // Order matters: the chip list must already hold the new choice when
                    // syncDependentFilters and the loaders read it to build their requests.
                    updateSelectedFilter(data);
                    syncDependentFilters(data);
                }

            });
        }
    }


    private void showLayout(LinearLayout layout) {
        layout.setVisibility(View.VISIBLE);
    }

    private void hideLayout(LinearLayout layout) {
        layout.setVisibility(View.GONE);
    }


    /**
     * Builds the route list with an empty adapter (routeGroup is null on the one call here) and
     * wires row taps, group taps for comparison and load-more paging. getView() must be non-null,
     * which holds because it runs from onViewCreated.
     */
    private void initRouteList(RouteGroupModel routeGroup) {

        routeList = (XRecyclerView) getView().findViewById(R.id.route_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        routeList.setLayoutManager(linearLayoutManager);

        routeAdapter = new RouteGroupAdapter(routeGroup);
        // The adapter receives selectedRouteIds so it can mark the routes already picked for
        // comparison.
        routeAdapter.setSelectedIndexes(selectedRouteIds);
        routeList.setAdapter(routeAdapter);
        routeAdapter.setItemClickListener(new OnViewActionListener<RouteGroupModel>() {

            @Override
            public void onViewAction(View v, int position, RouteGroupModel data) {
                // position indexes the tapped group's data list; the detail screen receives that
                // entry's ident and lotted date.
                RouteGroupModel.DataBean bean = data.getData().get(position);

                Intent intent = new Intent(getContext(), RouteDetailActivity.class);
                intent.putExtra("TAG_IDENT_GOODS", bean.getIdent());
                intent.putExtra("tagIndexDate", bean.getGoods_stock_lotted_date());

                startActivity(intent);
            }
        });
        routeAdapter.setGroupClickListener(new GroupClickListener<RouteGroupModel>() {
            @Override
            public void onGroupClick(int groupPosition, RouteGroupModel groupData) {
                // The bar is shown on every group tap, even when both slots are full and nothing
                // is added.
                compareBar.setVisibility(View.VISIBLE);
                RouteGroupModel.DataBean bean = groupData.getData().get(groupPosition);
                if (bean != null) {
                    // Slots fill in order. Example: ids {0,0}, tap A gives {A,0}, tap B gives
                    // {A,B}, and tap C only shows the toast and leaves {A,B} until one card is
                    // removed.
                    if (selectedRouteIds[0] == 0) {
                        selectedRouteIds[0] = bean.getIdent_route();
                        route1StoreText.setText(bean.getGoods_store_merchant());
                        route1ThemeText.setText(bean.getGoods_theme());
                        routeCard1Layout.setVisibility(View.VISIBLE);
                    } else if (selectedRouteIds[1] == 0) {
                        selectedRouteIds[1] = bean.getIdent_route();
                        route2StoreText.setText(bean.getGoods_store_merchant());
                        route2ThemeText.setText(bean.getGoods_theme());
                        routeCard2Layout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showToast(getContext(), "很抱歉，暂时只支持2条航线作对比，请您删除后再添加！");
                    }

                    routeAdapter.setSelectedIndexes(selectedRouteIds);
                }
            }
        });

        // Pull-to-refresh is disabled, so only onLoadMore below does work.
        routeList.setPullRefreshEnabled(false);
        routeList.setLoadingMoreEnabled(true);
        routeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // While a request is pending the page number is not advanced, so a swipe during
                // loading does not skip a page.
                if (loading) {
                    return;
                }
                // The page is advanced before loadRoutes runs because loadRoutes reads pageIndex
                // directly when building the request.
                pageIndex++;
                loadRoutes();
            }
        });
    }

    // 同步依赖菜单
    private void syncDependentFilters(SelectableOption item) {
        // Group ids here: 1 zone, 2 port, 5 brand, 6 ship. The flag of the option's own group and
        // of each group that has a chip is set, and every group whose flag stays false gets its
        // option list refetched with the current chips. Example: picking a zone while a ship chip
        // exists sets hasZones and hasShips, so only ports and brands are refetched. An option
        // from group 0, 3 or 4 sets no flag, so all four lists are refetched.
        boolean hasZones = false;
        boolean hasDeparts = false;
        boolean hasShips = false;
        boolean hasBrands = false;

        // 根据类型获取依赖条件
        if (item.ident == 1) {
            // 选择地区
            hasZones = true;
            for (SelectableOption zoneItem : selectedAdapter.getItems()) {
                if (zoneItem.ident == 6) {
                    // 有选择船只
                    hasShips = true;
                } else if (zoneItem.ident == 2) {
                    // 有选择港口
                    hasDeparts = true;
                } else if (zoneItem.ident == 5) {
                    // 有选择品牌
                    hasBrands = true;
                }
            }
        }
        // The four blocks differ only in which group triggers them; at most one runs for a given
        // option.
        if (item.ident == 6) {
            // 有选择船只
            hasShips = true;
            for (SelectableOption zoneItem : selectedAdapter.getItems()) {
                if (zoneItem.ident == 1) {
                    hasZones = true;
                } else if (zoneItem.ident == 2) {
                    // 有选择港口
                    hasDeparts = true;
                } else if (zoneItem.ident == 5) {
                    // 有选择品牌
                    hasBrands = true;
                }
            }
        }
        if (item.ident == 2) {
            // 有选择港口
            hasDeparts = true;
            for (SelectableOption zoneItem : selectedAdapter.getItems()) {
                if (zoneItem.ident == 6) {
                    // 有选择船只
                    hasShips = true;
                } else if (zoneItem.ident == 1) {
                    // 地区
                    hasZones = true;
                } else if (zoneItem.ident == 5) {
                    // 有选择品牌
                    hasBrands = true;
                }
            }
        }
        if (item.ident == 5) {
            // 有选择品牌
            hasBrands = true;
            for (SelectableOption zoneItem : selectedAdapter.getItems()) {
                if (zoneItem.ident == 6) {
                    // 有选择船只
                    hasShips = true;
                } else if (zoneItem.ident == 2) {
                    // 有选择港口
                    hasDeparts = true;
                } else if (zoneItem.ident == 1) {
                    // 地区
                    hasZones = true;
                }
            }
        }

        if (!hasZones) {
            // 刷新地区
            loadZones();
        }
        if (!hasShips) {
            // 刷新船只
            loadShips();
        }
        if (!hasDeparts) {
            // 刷新港口
            loadDeparts();
        }
        if (!hasBrands) {
            // 刷新品牌
            loadBrands();
        }

    }

    /**
     * The chip is found by group id, not by object, so at most one entry is removed, and every
     * option of that group is unticked. syncDependentFilters then runs for that group; its own
     * flag is set there, so its own list is not refetched, while groups without a chip are.
     */
    private void removeFilter(SelectableOption type) {
        // 已选则移除
        List<SelectableOption> filterItems = selectedAdapter.getItems();

        for (int i = 0; i < filterItems.size(); i++) {
            if (type.ident == filterItems.get(i).ident) {
                clearFilterSelection(filterItems.get(i));
                // The loop stops right after removing, so indexes shifted by the removal are never
                // read.
                filterItems.remove(i);
                // 刷新已选条件
                selectedAdapter.notifyDataSetChanged();
                break;
            }
        }

        // 清空分类
        clearFilterSelection(type);

        // 同步依赖菜单
        syncDependentFilters(type);

    }

    private void showPanel(LinearLayout layout) {
        layout.setVisibility(View.VISIBLE);
    }

    private void hidePanel(LinearLayout layout) {
        layout.setVisibility(View.GONE);
    }

    /**
     * Builds the chip row, the Cancel, Clear and OK buttons, and the group list of the filter
     * panel. Cancel only hides the panel, so chips stay in place but are not applied to the route
     * list.
     */
    private void initSelectedBar(final LinearLayout layout) {
        RecyclerView filterPanelList = (RecyclerView) layout.findViewById(R.id.selected_list);
        filterPanelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));

        selectedAdapter = new SimpleListAdapter();
        // This list is the one every loader and readSelectedFilters read through
        // selectedAdapter.getItems(); other methods edit it in place rather than replacing it.
        List<SelectableOption> selectedFilters = new ArrayList<SelectableOption>();
        selectedAdapter.setItems(selectedFilters);

        filterPanelList.setAdapter(selectedAdapter);
        selectedAdapter.setItemClickListener(new OnViewActionListener<SelectableOption>() {

            @Override
            public void onViewAction(View v, int position, SelectableOption data) {
                // Tapping a chip removes it at once, but the route list stays as it is until OK is
                // pressed.
                removeFilter(data);

            }
        });

        Button cancelBut = (Button) layout.findViewById(R.id.sf_cancel);
        cancelBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLayout(layout);
            }
        });
        Button clearBut = (Button) layout.findViewById(R.id.sf_clear);
        clearBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear empties the chips and unticks options but does not reload routes; the
                // current list stays until OK.
                clearSelection();
            }
        });
        Button okBut = (Button) layout.findViewById(R.id.sf_ok);
        okBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying filters restarts at page 1 with the default order. reloadRoutes must
                // come before loadRoutes: it empties the adapter, invalidates a pending reply and
                // resets loading, which would otherwise make loadRoutes refuse with a toast.
                pageIndex = 1;
                sortOrder = 0;
                hideLayout(layout);
                reloadRoutes();
                showLoading();
                // Chips are copied into the search fields just before the request is built, so
                // filters set from the launching intent are overwritten here.
                readSelectedFilters(selectedAdapter.getItems());
                loadRoutes();

            }
        });

        // Group ids 0 to 6 index filterOptions and match the ident carried by every option of that
        // group; readSelectedFilters maps each id to one search field.
        List<Choice> groups = new ArrayList<Choice>();
        groups.add(new Choice(true, 0, "热门标签", null));
        groups.add(new Choice(false, 1, "邮轮航线", null));
        groups.add(new Choice(false, 2, "热门港口", null));
        groups.add(new Choice(false, 3, "出发时间", null));
        groups.add(new Choice(false, 4, "行程天数", null));
        groups.add(new Choice(false, 5, "邮轮品牌", null));
        groups.add(new Choice(false, 6, "热门邮轮", null));

        RecyclerView choiceList = (RecyclerView) layout.findViewById(R.id.choice_list);
        choiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        groupAdapter = new SingleSelectAdapter(groups);
        choiceList.setAdapter(groupAdapter);

        groupAdapter.setClickListener(new OnViewActionListener<Choice>() {

            @Override
            public void onViewAction(View v, int position, Choice data) {
                // Switching group shows that group's cached list; a zone, port, brand or ship list
                // not yet fetched shows empty until its loader reply redraws the panel.
                showFilterOptions(layout, position, data);
            }
        });

    }

    /**
     * Starts a fresh route list. Bumping routeGeneration makes any pending reply return early in
     * its callback, and since that reply then never clears loading, it is cleared here instead.
     * Load-more is re-enabled for a list that had it switched off.
     */
    final void reloadRoutes() {
        routeGeneration++;
        loading = false;
        routeList.setLoadingMoreEnabled(true);
        routeAdapter.setRouteGroup(null);
        routeAdapter.notifyDataSetChanged();
    }

    /**
     * Each sort entry carries its sort code in args[0]. Tapping one restarts at page 1 with the
     * current search fields, which are not reread from the chips.
     */
    private void initSortPanel(final LinearLayout panel) {
        ListView sortList = (ListView) panel.findViewById(R.id.sort_list);
        final SortOptionAdapter sortAdapter = new SortOptionAdapter();
        List<ParamEntry> paramEntries = new ArrayList<ParamEntry>();
        paramEntries.add(new ParamEntry("默认排序", new Object[]{0}));
        paramEntries.add(new ParamEntry("价格从低到高", new Object[]{2}));
        paramEntries.add(new ParamEntry("价格从高到低", new Object[]{3}));
        paramEntries.add(new ParamEntry("行程由短到厂", new Object[]{4}));
        paramEntries.add(new ParamEntry("行程由长到短", new Object[]{5}));
        sortAdapter.setItems(paramEntries);
        sortList.setAdapter(sortAdapter);
        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                ParamEntry paramEntry = (ParamEntry) object;
                // args[0] holds a boxed Integer, so the cast to int unboxes it.
                int param = (int) paramEntry.args[0];
                // 搜索排序
                sortOrder = param;
                hidePanel(panel);
                pageIndex = 1;
                // The reload drops any reply still pending, so the spinner shown here is dismissed
                // only by the new request's callback.
                showLoading();
                reloadRoutes();
                loadRoutes();
            }
        });
    }

    /**
     * Returns the cached option list of a group, building it on first use. Groups 0 and 4 are
     * fixed lists and group 3 is the next twelve months, each built once; groups 1, 2, 5 and 6
     * start as an empty list here and are filled by their loader replies. The same list object is
     * returned each time, so selection flags on its options persist between visits.
     */
    private List<SelectableOption> getOptions(int childIdent, Choice group) {
        List<SelectableOption> items = new ArrayList<SelectableOption>();
        switch (group.id) {
            case 0:
                if (filterOptions[0] == null) {
                    // 热门标签
                    items.add(new SelectableOption(false, 0, "", "春节", new Object[]{"春节"}));
                    items.add(new SelectableOption(false, 0, "", "量子号", new Object[]{"量子号"}));
                    items.add(new SelectableOption(false, 0, "", "双十一", new Object[]{"双11"}));
                    items.add(new SelectableOption(false, 0, "", "特惠", new Object[]{"特惠"}));
                    items.add(new SelectableOption(false, 0, "", "加勒比海", new Object[]{"加勒比海"}));
                    filterOptions[0] = items;
                }
                break;
            case 1:
                // 地区
                if (filterOptions[1] == null) {
                    filterOptions[1] = new ArrayList<SelectableOption>();
                }
                break;
            case 2:
                if (filterOptions[2] == null) {
                    filterOptions[2] = new ArrayList<SelectableOption>();
                }
                break;
            case 3:
                if (filterOptions[3] == null) {
                    // The list starts with the month after the current one. Example: with month
                    // 11, i = 0 gives month 12 of the same year, i = 1 gives 13, which wraps to
                    // month 1 of the next year, and i = 11 gives 23, which becomes month 11 of the
                    // next year. Because the list is cached, it stays anchored to the day it was
                    // first built.
                    int[] yearMonth = DateUtils.getTodayYmd();

                    int year = yearMonth[0];
                    int month = yearMonth[1];
                    for (int i = 0; i < 12; i++) {
                        int _month = month + i + 1;
                        int _year = year;
                        if (_month > 12) {
                            // 跨年
                            _year++;
                            _month = _month - 12;
                        }
                        // extras hold year then month as Integers, read back into yearFilter and
                        // monthFilter.
                        SelectableOption child = new SelectableOption(false, 3, "", _year + "年" + _month + "月", new Object[]{_year, _month});
                        items.add(child);
                    }
                    filterOptions[3] = items;
                }
                break;
            case 4:
                if (filterOptions[4] == null) {
                    // Each range stores its min and max in extras; 99 is the upper bound for the
                    // unlimited and the 15-plus options.
                    items.add(new SelectableOption(false, 4, "", "不限时", new Object[]{0, 99}));
                    items.add(new SelectableOption(false, 4, "", "1-2天", new Object[]{1, 2}));
                    items.add(new SelectableOption(false, 4, "", "3-5天", new Object[]{3, 5}));
                    items.add(new SelectableOption(false, 4, "", "6-9天", new Object[]{6, 9}));
                    items.add(new SelectableOption(false, 4, "", "10-14天", new Object[]{10, 14}));
                    items.add(new SelectableOption(false, 4, "", "15天以上", new Object[]{15, 99}));
                    filterOptions[4] = items;
                }
                break;
            case 5:
                if (filterOptions[5] == null) {
                    filterOptions[5] = new ArrayList<SelectableOption>();
                }
                break;
            case 6:
                if (filterOptions[6] == null) {
                    filterOptions[6] = new ArrayList<SelectableOption>();
                }
                break;
            case -1:
                if (filterOptions[-1] == null) {
                    filterOptions[-1] = new ArrayList<SelectableOption>();
                }
                break;
            default:
                break;
        }
        return filterOptions[group.id];
    }

    /**
     * Keeps at most one chip per group: a new option of a group already present replaces the old
     * chip and moves to the end. Example: chips [zone A, port B] and picking zone C give [port B,
     * zone C]; picking brand D then gives [port B, zone C, brand D].
     */
    private void updateSelectedFilter(SelectableOption item) {
        boolean isNew = true;
        List<SelectableOption> filterItems = selectedAdapter.getItems();
        for (int i = 0; i < filterItems.size(); i++) {
            if (item.ident == filterItems.get(i).ident) {
                // 移除老的
                filterItems.remove(i);
                // 添加新的
                filterItems.add(item);
                isNew = false;
                break;
            }
        }
        if (isNew) {
            filterItems.add(item);
        }
        selectedAdapter.notifyDataSetChanged();

    }

    /**
     * Unticks the option list of each chip's group, empties the chip row in place, then refetches
     * all four dependent lists with empty strings for every group.
     */
    final void clearSelection() {
        List<SelectableOption> selectedFilterItems = selectedAdapter.getItems();
        for (int i = 0; i < selectedFilterItems.size(); i++) {
            // 清空选择
            clearFilterSelection(selectedFilterItems.get(i));
        }
        selectedAdapter.getItems().clear();
        selectedAdapter.notifyDataSetChanged();

        // 加载依赖
        loadZones();
        loadShips();
        loadDeparts();
        loadBrands();
    }

    /**
     * 在线获取航线
     */
    final void loadRoutes() {

        if (loading) {
            ToastUtils.showToast(getActivity(), "航线正在加载");
            return;
        }
        loading = true;

        // The generation is captured at send time; reloadRoutes bumps the field, so the check in
        // the callback tells whether this reply still belongs to the current list.
        final int generation = routeGeneration;
        // All filter fields are sent every time, with empty strings and zeros for those not set;
        // pageSize stays 20.
        RequestParams requestParam = SoapApi.buildStoreGoodsByRouteRequest(zoneFilter, portFilter, keywordFilter, brandFilter, shipFilter, tagFilter, dayMinFilter, dayMaxFilter, yearFilter, monthFilter, sortOrder, pageIndex, pageSize);
        RequestTask<RouteGroupModel> requestTask = new RequestTask<>(RouteGroupModel.class, requestParam, new ResultCallback<RouteGroupModel>() {

            @Override
            public void onResult(RouteGroupModel result) {
                // A stale reply returns before touching loading or the spinner, leaving both to
                // the newer request.
                if (generation != routeGeneration) {
                    return;
                }
                // The view check covers a reply arriving after the fragment's view is gone.
                // Results are appended, so page 1 depends on reloadRoutes having emptied the
                // adapter first.
                if (result.isSuccess() && getView() != null) {
                    updateRoutes(result);

                    // no_tips is shown when routeAdapter.getItemCount() is zero and hidden otherwise.
                    if (routeAdapter.getItemCount() == 0) {
                        getView().findViewById(R.id.no_tips).setVisibility(View.VISIBLE);
                    } else {
                        getView().findViewById(R.id.no_tips).setVisibility(View.GONE);
                    }
                } else if (!result.isSuccess() && pageIndex > 1) {
                    // A failed page is asked for again on the next load-more.
                    pageIndex--;
                }
                // These run for every current-generation reply, success or failure, so paging and
                // the spinner are released either way.
                loading = false;
                dismissLoading();
                routeList.loadMoreComplete();

            }
        });
        requestTask.start(new Void[0]);
    }


    /**
     * 加载特惠路线
     */
    private void loadDiscountRoutes() {
        // Shares loading and the generation check with loadRoutes, so it cannot overlap a paged
        // request and its reply is dropped after reloadRoutes.
        if (loading) {
            ToastUtils.showToast(getActivity(), "航线正在加载");
            return;
        }
        loading = true;

        final int generation = routeGeneration;
        // Asks for page 1 with page size 9999 and ignores every search field, the sort order and
        // pageIndex; on failure nothing is rolled back because no page was advanced.
        RequestParams requestParam = SoapApi.buildSpecialRouteGoodsRequest(1, 9999);
        RequestTask<RouteGroupModel> requestTask = new RequestTask<>(RouteGroupModel.class, requestParam, new ResultCallback<RouteGroupModel>() {

            @Override
            public void onResult(RouteGroupModel result) {
                if (generation != routeGeneration) {
                    return;
                }
                if (result.isSuccess() && getView() != null) {
                    updateRoutes(result);

                    if (routeAdapter.getItemCount() == 0) {
                        getView().findViewById(R.id.no_tips).setVisibility(View.VISIBLE);
                    } else {
                        getView().findViewById(R.id.no_tips).setVisibility(View.GONE);
                    }
                }
                loading = false;
                dismissLoading();
                routeList.loadMoreComplete();
            }
        });
        requestTask.start(new Void[0]);
    }

    /**
     * Appends rather than replaces; emptying the list is done by reloadRoutes through
     * setRouteGroup(null).
     */
    private void updateRoutes(RouteGroupModel result) {
        routeAdapter.appendData(result);
    }

    /**
     * Uses the option's ident as the index into filterOptions and unticks every option of that
     * group; lists that ListUtils.isNotEmpty rejects are skipped without a refresh.
     */
    private void clearFilterSelection(SelectableOption type) {
        if (ListUtils.isNotEmpty(filterOptions[type.ident])) {
            // 清空选择
            for (int index = 0; index < filterOptions[type.ident].size(); index++) {
                filterOptions[type.ident].get(index).selected = false;
            }

            // 刷新类型
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds every search field from the chips: all fields and sortOrder are reset first, then
     * each chip writes its group's field. Group -1 sends its label as the keyword, groups 3 and 4
     * write two ints each, and the others write extras[0] as a string. Example: chips [zone A,
     * days 3-5] give zoneFilter A, dayMinFilter 3, dayMaxFilter 5 and every other field empty or
     * 0.
     */
    private void readSelectedFilters(List<SelectableOption> filterData) {
        zoneFilter = "";
        portFilter = "";
        keywordFilter = "";
        brandFilter = "";
        shipFilter = "";
        tagFilter = "";
        dayMinFilter = 0;
        dayMaxFilter = 0;
        yearFilter = 0;
        monthFilter = 0;
        sortOrder = 0;
        for (int index = 0; index < filterData.size(); index++) {
            if (filterData.get(index).ident == 1) {
                zoneFilter = (String) filterData.get(index).extras[0];
            } else if (filterData.get(index).ident == 2) {
                portFilter = (String) filterData.get(index).extras[0];
            } else if (filterData.get(index).ident == -1) {
                keywordFilter = filterData.get(index).label;
            } else if (filterData.get(index).ident == 5) {
                brandFilter = (String) filterData.get(index).extras[0];
            } else if (filterData.get(index).ident == 3) {
                yearFilter = (int) filterData.get(index).extras[0];
                monthFilter = (int) filterData.get(index).extras[1];
            } else if (filterData.get(index).ident == 4) {
                dayMinFilter = (int) filterData.get(index).extras[0];
                dayMaxFilter = (int) filterData.get(index).extras[1];
            } else if (filterData.get(index).ident == 0) {
                tagFilter = (String) filterData.get(index).extras[0];
            } else if (filterData.get(index).ident == 6) {
                shipFilter = (String) filterData.get(index).extras[0];
            }
        }

    }

    /**
     * 获取航线地区
     */
    private void loadZones() {
        // Sends the current port, brand and ship chips so the zone list matches them; groups
        // without a chip are sent as empty strings.
        String port = "";
        String brand = "";
        String ship = "";
        for (SelectableOption filterItem : selectedAdapter.getItems()) {
            if (filterItem.ident == 2) {
                port = (String) filterItem.extras[0];
            } else if (filterItem.ident == 5) {
                brand = (String) filterItem.extras[0];
            } else if (filterItem.ident == 6) {
                ship = (String) filterItem.extras[0];
            }

        }

        RequestParams requestParam = SoapApi.buildZoneListByRouteRequest(port, brand, ship);
        RequestTask<ZonesModelCode20> requestTask = new RequestTask<>(ZonesModelCode20.class, requestParam, new ResultCallback<ZonesModelCode20>() {

            @Override
            public void onResult(ZonesModelCode20 result) {
                if (filterOptions[1] == null) {
                    filterOptions[1] = new ArrayList<>();
                }

                // Rebuilt from scratch on every reply; only the picked zone is ticked again. A
                // failed or empty reply leaves the list empty.
                filterOptions[1].clear();
                if (result.isSuccess() && ListUtils.isNotEmpty(result.getData())) {

                    for (ZonesModelCode20.DataBean bean : result.getData()) {
                        // The count goes through StringUtils.parseFloat and is truncated by
                        // intValue, so 12.7 shows as 12 in a label like name(12); extras[0] holds
                        // the bare name, which is what gets matched and sent.
                        int count = StringUtils.parseFloat(bean.getZone_route_count()).intValue();
                        filterOptions[1].add(new SelectableOption(false, 1, "key", bean.getZone_name() + "(" + count + ")", new String[]{bean.getZone_name()}));
                    }

                }

                // Must follow the rebuild so ticks land on the new option objects; the panel is
                // redrawn only while the zone group is the one shown.
                keepPickedTick(filterOptions[1], 1);
                if (groupAdapter.getSelectedItem().id == 1) {
                    // 更新选项
                    showFilterOptions(filterPanel, groupAdapter.getSelectedItem().id, groupAdapter.getSelectedItem());
                }
            }
        });
        requestTask.start(new Void[0]);
    }

    /**
     * An option list whose request went out before one of its options was picked is rebuilt
     * unticked when the reply comes; the picked option is ticked again.
     */
    private void keepPickedTick(List<SelectableOption> options, int ident) {
        // Labels include counts, so matching is done on extras[0] within the given group only.
        for (SelectableOption picked : selectedAdapter.getItems()) {
            for (SelectableOption option : options) {
                if (picked.ident == ident && option.extras[0].equals(picked.extras[0])) {
                    option.selected = true;
                }
            }
        }
    }

    /**
     * Follows the same steps as loadZones for the ship list, group 6, filtered by the zone, port
     * and brand chips.
     */
    private void loadShips() {
        String zone = "";
        String port = "";
        String brand = "";
        for (SelectableOption filterItem : selectedAdapter.getItems()) {
            if (filterItem.ident == 1) {
                zone = (String) filterItem.extras[0];
            } else if (filterItem.ident == 2) {
                port = (String) filterItem.extras[0];
            } else if (filterItem.ident == 5) {
                brand = (String) filterItem.extras[0];
            }
        }

        RequestParams requestParam = SoapApi.buildShipListByRouteRequest(zone, port, brand);
        RequestTask<ShipsModelCode20> requestTask = new RequestTask<>(ShipsModelCode20.class, requestParam, new ResultCallback<ShipsModelCode20>() {

            @Override
            public void onResult(ShipsModelCode20 result) {
                if (filterOptions[6] == null) {
                    filterOptions[6] = new ArrayList<>();
                }

                filterOptions[6].clear();
                // A failed or empty reply leaves the ship list empty, with only the rebuild and
                // redraw steps still running.
                if (result.isSuccess() && ListUtils.isNotEmpty(result.getData())) {

                    for (ShipsModelCode20.DataBean bean : result.getData()) {
                        int count = StringUtils.parseFloat(bean.getShip_route_count()).intValue();
                        filterOptions[6].add(new SelectableOption(false, 6, "key", bean.getShip_name() + "(" + count + ")", new String[]{bean.getShip_name()}));
                    }
                }

                keepPickedTick(filterOptions[6], 6);
                if (groupAdapter.getSelectedItem().id == 6) {
                    //更新选项
                    showFilterOptions(filterPanel, groupAdapter.getSelectedItem().id, groupAdapter.getSelectedItem());
                }
            }
        });
        requestTask.start(new Void[0]);
    }

    /**
     * Port list, group 2, filtered by the zone, brand and ship chips; labels and extras use the
     * port city.
     */
    private void loadDeparts() {
        String zone = "";
        String brand = "";
        String ship = "";
        for (SelectableOption filterItem : selectedAdapter.getItems()) {
            if (filterItem.ident == 1) {
                zone = (String) filterItem.extras[0];
            } else if (filterItem.ident == 5) {
                brand = (String) filterItem.extras[0];
            } else if (filterItem.ident == 6) {
                ship = (String) filterItem.extras[0];
            }

        }

        // 请求数据
        RequestParams requestParam = SoapApi.buildDepartPortListRequest(zone, brand, ship);
        RequestTask<DepartsModelCode20> requestTask = new RequestTask<>(DepartsModelCode20.class, requestParam, new ResultCallback<DepartsModelCode20>() {

            @Override
            public void onResult(DepartsModelCode20 result) {
                if (filterOptions[2] == null) {
                    filterOptions[2] = new ArrayList<>();
                }

                filterOptions[2].clear();
                if (result.isSuccess() && ListUtils.isNotEmpty(result.getData())) {

                    for (DepartsModelCode20.DataBean bean : result.getData()) {
                        int count = StringUtils.parseFloat(bean.getPort_route_count()).intValue();
                        filterOptions[2].add(new SelectableOption(false, 2, "key", bean.getPort_city() + "(" + count + ")", new String[]{bean.getPort_city()}));
                    }

                }

                // Reticks the picked port on the rebuilt list before any redraw, as the other
                // loaders do for their groups.
                keepPickedTick(filterOptions[2], 2);
                if (groupAdapter.getSelectedItem().id == 2) {
                    // 更新选项
                    showFilterOptions(filterPanel, groupAdapter.getSelectedItem().id, groupAdapter.getSelectedItem());
                }
            }
        });
        requestTask.start(new Void[0]);
    }

    /**
     * 邮轮品牌
     */
    private void loadBrands() {
        // Brand list, group 5, filtered by the zone, port and ship chips; each reply is rebuilt,
        // reticked and redrawn like the other three lists.
        String zone = "";
        String port = "";
        String ship = "";
        for (SelectableOption filterItem : selectedAdapter.getItems()) {
            if (filterItem.ident == 1) {
                zone = (String) filterItem.extras[0];
            } else if (filterItem.ident == 2) {
                port = (String) filterItem.extras[0];
            } else if (filterItem.ident == 6) {
                ship = (String) filterItem.extras[0];
            }
        }

        // 请求数据
        RequestParams requestParam = SoapApi.buildCruisesListByRouteRequest(zone, port, ship);
        RequestTask<BrandsModelCode20> requestTask = new RequestTask<>(BrandsModelCode20.class, requestParam, new ResultCallback<BrandsModelCode20>() {

            @Override
            public void onResult(BrandsModelCode20 result) {
                if (filterOptions[5] == null) {
                    filterOptions[5] = new ArrayList<>();
                }

                filterOptions[5].clear();
                if (result.isSuccess() && ListUtils.isNotEmpty(result.getData())) {

                    for (BrandsModelCode20.DataBean bean : result.getData()) {
                        int count = StringUtils.parseFloat(bean.getCruises_route_count()).intValue();
                        filterOptions[5].add(new SelectableOption(false, 5, "key", bean.getCruises_name() + "(" + count + ")", new String[]{bean.getCruises_name()}));
                    }
                }

                keepPickedTick(filterOptions[5], 5);
                // The redraw happens only while the brand group is open; otherwise the refreshed
                // list appears the next time that group is selected.
                if (groupAdapter.getSelectedItem().id == 5) {
                    // 更新选项
                    showFilterOptions(filterPanel, groupAdapter.getSelectedItem().id, groupAdapter.getSelectedItem());
                }
            }
        });
        requestTask.start(new Void[0]);
    }
}
