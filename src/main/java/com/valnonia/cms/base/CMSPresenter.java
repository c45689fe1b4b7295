/*
 * Drives a CMS page screen. It builds request parameters for the view and picks one of three
 * network sources from the view's local type. Each response is merged into a shared CMSRoot, which
 * is then flattened into the positioned list the adapter reads, and the view is told which range
 * to redraw. A one-second Timer advances countdown modules and, when one ends, reloads that module
 * or the whole page on the UI thread. Paging lives in MODULE_PAGE and isRefresh; a moduleId above
 * zero in the view's params marks a single-module reload. The class also handles taps on
 * red-packet, sign-in and form rows, plus caching, message count and certification requests.
 */
package com.valnonia.cms.base;

import android.text.TextUtils;
import android.util.Log;

import com.valnonia.cms.bean.CmsRedActvityBean;
import com.valnonia.cms.bean.CmsSignActvityBean;
import com.valnonia.cms.bean.CmsSignActvityData;
import com.valnonia.cms.bean.EcosphereInfoItem;
import com.valnonia.cms.bean.form.CMSEcosphereForm;
import com.valnonia.cms.bean.form.CMSEcosphereFormButton;
import com.valnonia.cms.bean.form.CMSEcosphereFormHeadData;
import com.valnonia.cms.bean.form.CMSFormDataBody;
import com.valnonia.cms.bean.form.CMSFormDataHead;
import com.valnonia.cms.bean.form.EcosphereDataFormAll;
import com.valnonia.cms.link.CmsLinkUtils;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.dialog.DirectRewardDialog;
import com.valnonia.component.dialog.SignInSuccessDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.bean.MsgCenterCountRes;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.certification.CertificationInfo;
import com.valnonia.core.bean.certification.CertificationResultEntity;
import com.valnonia.core.enums.CMSLocalType;
import com.valnonia.core.enums.ServiceType;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.moduleBean.cms.CMSParams;
import com.valnonia.core.moduleBean.cms.common.CMSFormCheckItem;
import com.valnonia.core.moduleBean.cms.common.CMSFormCityItem;
import com.valnonia.core.moduleBean.cms.common.CMSFormLevelItem;
import com.valnonia.core.moduleBean.cms.common.CMSFormLevelSubmitItem;
import com.valnonia.core.moduleBean.cms.common.CMSFormRadioItem;
import com.valnonia.core.moduleBean.cms.common.CmsFormTextSubmit;
import com.valnonia.core.moduleBean.cms.common.CmsPageType;
import com.valnonia.core.moduleBean.cms.service.CMActivityIn;
import com.valnonia.core.moduleBean.cms.service.CMSSignIn;
import com.valnonia.core.moduleBean.cms.service.CmsRedActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.Base64Utils;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

/**
 * 数据加载的总控制类
 */
public class CMSPresenter extends BasePresenter {
    private static final String TAG="CMSPresenter";
    /**
     * Field initializers run after the superclass constructor returns and before the constructor
     * body, so the view passed to the constructor is already reachable here.
     */
    CMSRoot cmsRoot=new CMSRoot(getICMSView().getLocalType());
    /**
     * Flat list with one CMSPosition per non-null module of cmsRoot, in data order. It is rebuilt
     * by initData on the UI thread and read by the adapter methods and by the timer thread.
     */
    ArrayList<CMSPosition> cmsIndices=new ArrayList<>();
    /**
     * Maps each module's index in the local data list to its view type; it is replaced with a new
     * map on each rebuild in initData.
     */
    HashMap<Integer,Integer> positionTypes=new HashMap<>();

    /**
     * A single callback is shared by every page and module load. It is created on the first
     * loadData and recreated by restart.
     */
    DataCallback<CMSRoot> callBack;
    /**
     * Cancel tag of the callback from the latest initCallback. onSuccess only acts when its
     * callback's tag equals this value.
     */
    String CALLBACKTAG="";

    /**
     * Page index for the next request. A refresh sets it to 1, refrshUI raises it by one after
     * each page is drawn, and setError may move it from 1 to 2.
     */
    public int MODULE_PAGE=0;
    Timer timer;
    private SignInSuccessDialog signInSuccessDialog;
    private DirectRewardDialog directRewardDialog;
    /**
     * Stores initial params with the saved token and page 0 in the view, then starts the timer
     * with a 1000 ms delay and a 1000 ms period on the Timer's own background thread.
     */
    public CMSPresenter(ICMSView cmsView) {
        super(cmsView);
        CMSParams params=new CMSParams(AppPreferences.getToken(getContext()));
        params.setPageIndex(MODULE_PAGE);
        cmsView.saveParams(params);
        timer=new Timer();
        timer.schedule(timerTask,1000,1000);
    }

    /**
     * Milliseconds taken off each countdown per tick; it matches the 1000 ms timer period.
     */
    static final long consumptionTime=1000;
    /**
     * Each tick has two phases: advance or finish countdown modules on the timer thread, then
     * repaint bound countdown holders on the UI thread.
     */
    TimerTask timerTask=new TimerTask() {
        @Override
        public void run() {
            if(StringUtils2.ListNotNull(cmsIndices)){
                // Iterates over a copy, because initData may clear and refill cmsIndices on the UI
                // thread while this loop runs.
                for(final CMSPosition cmsPosition:new ArrayList<>(cmsIndices)){
                    if(cmsPosition!=null&&cmsPosition.getBaseMode()!=null&&
                            (cmsPosition.getBaseMode() instanceof ITimerCMSMode)){
                        final ITimerCMSMode mode=(ITimerCMSMode) cmsPosition.getBaseMode();
                        // A running countdown loses 1000 ms per tick. An ended one posts
                        // timerHolderEnd for its data position to the UI thread and then marks the
                        // mode as sent.
                        if(!mode.onTimeEnd()){
                            mode.onTimeChange(consumptionTime);
                        }else{
                            if(getContext()!=null&&!getContext().isFinishing()){
                                getContext().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timerHolderEnd(cmsPosition.getBaseMode(),cmsPosition.getPosition());
                                        mode.setIsSend(true);
                                    }
                                });
                            }
                        }
                    }
                }
            }

            // While the activity is alive, every holder whose mode has not ended gets a repaint
            // with its mode. Once the context is null or finishing, the timer is cancelled
            // instead, so the timer stops itself when the screen goes away.
            if(getContext()!=null&&!getContext().isFinishing()){
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(StringUtils2.MapNotNull(getICMSView().getTimerHolder())){
                            for(Map.Entry<ITimerCMSViewHolder,ITimerCMSMode> entry:getICMSView().getTimerHolder().entrySet()) {
                                ITimerCMSViewHolder iTimerCMSViewHolder=entry.getKey();
                                ITimerCMSMode baseMode=entry.getValue();
                                if(iTimerCMSViewHolder!=null&&!baseMode.onTimeEnd()){
                                    // The cast requires every value in the view's timer map to be
                                    // a CMSBaseMode subclass.
                                    iTimerCMSViewHolder.onTimeChange((CMSBaseMode) baseMode);
                                }
                            }
                        }
                    }
                });
            }else{
                stopTimer();
            }
        }
    };

    public CMSRoot getData(){
        return cmsRoot;
    }

    /**
     * Replaces the root without rebuilding cmsIndices; the adapter list only changes at the next
     * initData.
     */
    public void setData(CMSRoot root){
        this.cmsRoot=root;
    }

    ICMSView getICMSView(){
        return (ICMSView) getCtrl();
    }

    /**
     * Draws any cached first screen at once as a full redraw, then always requests fresh data. The
     * loading dialog is only wanted when nothing was cached. The page number that refrshUI raises
     * for the cache is reset to 1 by the refresh inside loadData.
     */
    public void start(){
        CMSRoot root=getCacheData();
        if(root!=null){
            refrshUI(true,0,root);
        }
        //如果缓存为空，请求网络的时候需要dialog
        loadData(true,root==null?true:false);
    }

    /**
     * Records whether this is a refresh, tells the view loading has begun, and resets the page to
     * 1 on refresh. The first call creates the callback; later calls give it a new empty CMSRoot
     * as its data holder.
     */
    public void loadData(boolean isRefresh,boolean needDialog){
        this.isRefresh=isRefresh;
        getICMSView().loadingData();
        if(isRefresh){
            MODULE_PAGE=1;
            getICMSView().getParams_2().setPageIndex(MODULE_PAGE);
        }
        if(callBack==null){
            initCallback();
        }else{
            CMSRoot root=new CMSRoot(getICMSView().getLocalType());
            callBack.refreshData(root);
        }
        callBack.setNeedDialog(needDialog);
        // Types 1 and 2 use the CMS API, 3 and 4 the HappyBuy API, and 0 the main home list. Any
        // other type sends no request.
        switch (getICMSView().getLocalType()){
            case 1:
            case 2:
                loadDataWithValnoNiaCMS();
                break;
            case 3:
            case 4:
                loadDataWithHappyBuy();
                break;
            case 0:
                loadDataWithValnoNiaMain();
                break;
        }
    }

    /**
     * 加载单独一个模块的数据
     */
    public void loadAloneData(long moduleId,int position){
        // Only requests when a different module is not already pending: moduleId stays set until
        // the response or error clears it, so a second call for the same id is ignored. The
        // request is not a refresh, so MODULE_PAGE is left as it is.
        if(getICMSView().getParams_2().getModuleId()!=moduleId){
            getICMSView().getParams_2().setPositionId(position);
            getICMSView().getParams_2().setModuleId(moduleId);
            loadData(false,false);
        }
    }

    /**
     * Types 1, 3 and 4 reload just the ended module at its data position, type 0 reloads the whole
     * page with a dialog, and type 2 or any other type does nothing.
     */
    void timerHolderEnd(CMSBaseMode mode,int position){
        switch (getICMSView().getLocalType()){
            case 1:
            case 3:
            case 4:
                if(mode!=null){
                    loadAloneData(mode.getId(),position);
                }
                break;
            case 0:
                loadData(true,true);
                break;
        }
    }

    public int getModuleSize(){
        return cmsIndices.size();
    }

    /**
     * Here i indexes cmsIndices, not the local data list; an empty or null list gives view type 0.
     */
    public int getContentViewType(int i){
        if(StringUtils2.ListNotNull(cmsIndices)){
            return cmsIndices.get(i).getViewType();
        }else {
            return 0;
        }
    }

    /**
     * When the root or its data list is null or empty, both cmsIndices and positionTypes are left
     * unchanged.
     */
    void initData(){

        if(getData()!=null&&StringUtils2.ListNotNull(getData().getLocalCmsData())){
            cmsIndices.clear();
            for(int i=0;i<getData().getLocalCmsData().size();i++){
                CMSBaseMode mode=getData().getLocalCmsData().get(i);
                if(mode!=null){
                    // The position stored is the index in the data list, so skipped nulls make it
                    // differ from the index in cmsIndices. For example, data [A, null, B] gives
                    // cmsIndices [A at 0, B at 2].
                    CMSPosition position=new CMSPosition(mode.getKey(),mode,i);
                    // Form bodies parse their options again on every rebuild, using the current
                    // context.
                    if(mode instanceof CMSFormDataBody){
                        ((CMSFormDataBody) mode).parseOptions(getContext());
                    }
                    cmsIndices.add(position);
                }
            }
            if(StringUtils2.ListNotNull(cmsIndices)){
                positionTypes=new HashMap<>();
                for(CMSPosition position:cmsIndices){
                    if(position!=null){
                        positionTypes.put(position.getPosition(),position.getViewType());
                    }

                }
            }
        }
    }

    /**
     * Creates a fresh callback holding an empty root and stores its cancel tag, so a callback
     * replaced by a later initCallback has its results ignored in onSuccess.
     */
    void initCallback(){
        callBack=new DataCallback<CMSRoot>(new CMSRoot(getICMSView().getLocalType()),getCtrl()) {

            @Override
            public void onSuccess(CMSRoot cmsRoot, int code) {
                if (CALLBACKTAG.equals(getCancelTag())) {
                    // Single-module reload: the response is merged through loadMore, indices are
                    // rebuilt, and the view redraws the range that the merge recorded in the root.
                    // A null response removes the module at the saved data position instead.
                    if (getICMSView().getParams_2().getModuleId() > 0) {
                        //局部刷新
                        if(cmsRoot!=null){
                            CMSPresenter.this.cmsRoot.loadMore(cmsRoot);
                            initData();
                            getICMSView().refreshUI(CMSPresenter.this.cmsRoot.getRefreshPS(), CMSPresenter.this.cmsRoot.getRefreshPAdd(), CMSPresenter.this.cmsRoot.getRefreshPLess());
                        }else {
                            removeData(getICMSView().getParams_2().getPositionId());
                        }
                        // Clears the single-module markers so that the next response is treated as
                        // a page load.
                        getICMSView().getParams_2().setModuleId(0);
                        getICMSView().getParams_2().setPositionId(0);
                    } else {
                        if (cmsRoot != null) {
                            boolean isEmpty=false;
                            // On a refresh the old modules are dropped first, so page 1 replaces
                            // them rather than being appended. isRefresh is then cleared so that
                            // later pages append.
                            if(isRefresh){
                                CMSPresenter.this.cmsRoot.getLocalCmsData().clear();
                                isRefresh=false;
                            }
                            // Size before the merge; 0 means this response is the first screen.
                            // For example, after a refresh clears the data, size 0 gives a full
                            // redraw and a cache write, while a next page arriving on 10 shown
                            // modules calls loadMore(10, n).
                            int size= CMSPresenter.this.cmsRoot.getLocalCmsData().size();
                            if(size==0){
                                isEmpty=true;
                            }

                            // 只有首屏数据才需要权限验证
                            if(!isEmpty||permissionVerification(cmsRoot)){
                                refrshUI(isEmpty,size,cmsRoot);
                                if (isEmpty) {
                                    // Only the first screen is cached, stored as the whole merged
                                    // root.
                                    setCacheData(CMSPresenter.this.cmsRoot);
                                }
                            }
                        }else {
                            //数据为空,显示空页面
                            getICMSView().showEmptyView();
                        }
                    }
                }
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                // 失败时候第一页显示缓存数据
                setError();
            }
            @Override
            public void onError( String errorMsg,String errorCode) {
                super.onError(errorMsg, errorCode);
                setError();
            }

            @Override
            public void onAfter( int code) {
                super.onAfter(code);
            }
        };

        // From now on only responses that reach this callback are drawn.
        CALLBACKTAG=callBack.getCancelTag();

    }

    /**
     * 权限验证
     */
    boolean permissionVerification(CMSRoot cmsRoot) {
        // Returns false only when a type-1 page on VALNONIA_CMS needs login and the user was sent to
        // the main activity; the page is then not drawn. The overdue and certification checks only
        // report to the view or start requests, and never block drawing.
        int localType = getICMSView().getLocalType();
        //检查未登录
        if (localType == CMSLocalType.VALNONIA_CMS.getLocalType() &&
                checkLogin(cmsRoot)) {
            return false;
        }

        //是否过期
        if (localType == CMSLocalType.VALNONIA_CMS.getLocalType() ||
                localType == CMSLocalType.ALLIANCE_HOME.getLocalType() ||
                localType == CMSLocalType.HAPPYBUY_HOME.getLocalType() ||
                localType == CMSLocalType.HAPPYBUY_CMS.getLocalType()) {
            // Passes the overdue result to the view for these four page types on every first
            // screen.
            getICMSView().isCMSOverdue(checkOverdue(cmsRoot));
        }

        //检查认证
        if (localType == CMSLocalType.HAPPYBUY_HOME.getLocalType() ||
                localType == CMSLocalType.HAPPYBUY_CMS.getLocalType()) {
            checkCertification(cmsRoot);
        }

        return true;
    }

    /**
     * Merges the page into cmsRoot and rebuilds the indices. A first screen redraws everything and
     * sets the category bar, passing null when there is no category list. A later page only
     * reports the old size and the count of new modules.
     */
    void refrshUI(boolean isEmpty,int size,CMSRoot root){
        cmsRoot.loadMore(root);
        initData();

        if(isEmpty){
            //刷新所有数据
            getICMSView().refreshAll();
            if(cmsRoot.getCMSCategory()!=null&&StringUtils2.ListNotNull(cmsRoot.getCMSCategory().getCategoryList())){
                getICMSView().showCategoryView(cmsRoot.getCMSCategory().getCategoryList());
            }else {
                getICMSView().showCategoryView(null);
            }

        }else{
            getICMSView().loadMore(size,root.getLocalCmsData().size());
        }
        // The empty view is shown when the merged data is still null or empty, whichever path was
        // taken.
        if(cmsRoot.getLocalCmsData()==null||cmsRoot.getLocalCmsData().size()==0){
            getICMSView().showEmptyView();
        }
        getICMSView().refreshTab();
        getICMSView().refreshTitle();
        // Advances the page so that the next load-more asks for the following page. For example, a
        // refresh sets 1, drawing the reply sets 2, and loadData(false, …) then requests page 2.
        MODULE_PAGE++;
        getICMSView().getParams_2().setPageIndex(MODULE_PAGE);
        getICMSView().setFootView();
    }

    /**
     * The home type uses a fixed key, and the HappyBuy home key adds the Base64 of the user's
     * mobile so each account keeps its own cache. Every other type gets "", which makes
     * getCacheData and setCacheData do nothing.
     */
    String getCacheKey(){
        if(getICMSView().getLocalType()==CMSLocalType.VALNONIA_HOME.getLocalType()){
            return "valnonia_home_cache";
        }else if(getICMSView().getLocalType()==CMSLocalType.HAPPYBUY_HOME.getLocalType()){
            return "happy_buy_home_cache_"+ Base64Utils.encode(AppPreferences.getUserMobile(getContext()));
        }else {
            return "";
        }
    }
    public CMSRoot getCacheData(){
        if(StringUtils2.StringNotNull(getCacheKey())){
            // Reads the stored JSON and lets CMSRoot.getCache turn it into a root.
            String json= CacheStorage.readHomeCacheText(getContext(),getCacheKey());
            return CMSRoot.getCache(json);
        }else {
            return null;
        }
    }

    public void setCacheData(CMSRoot cmsRoot){
        if(cmsRoot!=null&& StringUtils2.StringNotNull(getCacheKey())){
            CacheStorage.writeHomeCacheText(getContext(),getCacheKey(), JsonUtils.toJson(cmsRoot));
        }
    }

    /**
     * Clears any pending single-module reload, then chooses by type whether to show the error view
     * and where paging resumes. The page index is written back to the params at the end.
     */
    private void setError() {
        getICMSView().getParams_2().setModuleId(0);
        getICMSView().getParams_2().setPositionId(0);
        switch (getICMSView().getLocalType()) {
            case 0:
                // For type 0, when a cache exists and page 1 failed, paging resumes at 2. The
                // error view is still shown.
                if (getCacheData() != null && MODULE_PAGE == 1) {
                    MODULE_PAGE = 2;
                }
                getICMSView().showErrorView();
                break;
            case 1:
            case 2:
                getICMSView().showErrorView();
                break;
            case 3:
            case 4:
                // For types 3 and 4, only a page-1 failure has an effect. HappyBuy home with a
                // cache moves paging to 2 silently, otherwise the error view shows. Failures on
                // later pages show nothing.
                if (MODULE_PAGE == 1) {
                    if (getICMSView().getLocalType() == CMSLocalType.HAPPYBUY_HOME.getLocalType()) {
                        if (getCacheData() != null) {
                            MODULE_PAGE = 2;
                        } else {
                            getICMSView().showErrorView();
                        }
                    }else {
                        getICMSView().showErrorView();
                    }
                }
                break;
        }
        getICMSView().getParams_2().setPageIndex(MODULE_PAGE);
    }

    /**
     * Runs only with a saved token and without a dialog. The red dot shows when the unread count
     * is above zero and is hidden on a null response or an error.
     */
    public void setMesCount(){
        String token=AppPreferences.getToken(getContext());
        if(StringUtils2.StringNotNull(token)){
            DataCallback<MsgCenterCountRes> countCb=new DataCallback<MsgCenterCountRes>(new MsgCenterCountRes(),getCtrl()) {
                @Override
                public void onSuccess(MsgCenterCountRes res, int code) {
                    if(res!=null){
                        getICMSView().isMsgRedDotVisible(res.getCount()>0?true:false);
                    }else {
                        getICMSView().isMsgRedDotVisible(false);
                    }
                }

                @Override
                public void onError(String errorMsg, String errorCode) {
                    getICMSView().isMsgRedDotVisible(false);
                }
            };
            ValnoNiaNetClient.getInstance().getValnoNiaNetApi(countCb.setNeedDialog(false)).getMessageCount(token);
        }
    }
    /**
     * Returns true once per app start. The first call after a new start time stores that time
     * under "system_location_time", and later calls return false until the start time changes.
     */
    public boolean isNeedLocation(){
        long currentTime= AppPreferences.getSystemStartTime(getContext());
        long homeTime= AppPreferences.getLongValue(getContext(),"system_location_time");
        if(currentTime==homeTime){
            return false;
        }else{
            AppPreferences.setLongValue(getContext(),"system_location_time",currentTime);
            return true;
        }
    }

    /**
     * Stores the default three-level area only when no area is saved; any exception is printed and
     * swallowed.
     */
    public void setDefalutAdd(){
        try {
            if(AppPreferences.getUserArea(getContext())==null){
                AppPreferences.setUserArea(getContext(), ThreeLevelAddressInfo.getDefalutAdd());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The token stays "" when there is no context. This source takes MODULE_PAGE directly rather
     * than the view's params.
     */
    void loadDataWithValnoNiaMain(){
        String token="";
        if(getContext()!=null){
            token= AppPreferences.getToken(getContext());
        }
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callBack).getHomeList((MODULE_PAGE),token);
    }

    void loadDataWithHappyBuy(){
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callBack).getHappyCmsRootData(getICMSView().getParams_2());
    }

    /**
     * When the view has no params, no request is sent and the view remains in its loading state.
     */
    void loadDataWithValnoNiaCMS(){
        if(getICMSView().getParams_2()!=null){
            HomeApiFactory.getInstance().getHomeApi(callBack).getCmsRootData(getICMSView().getParams_2());
        }
    }

    /**
     * 检查登录
     */
    private boolean checkLogin(CMSRoot cmsRoot) {
        boolean needToLogin = false;
        CmsPageType pageType = cmsRoot.getPageType();
        if (pageType != null) {
            if (pageType.getType() == 1) {
                if (!checkLogin()) {
                    goToMainActivity(0);
                    needToLogin = true;
                }
            }
        }

        return needToLogin;
    }

    /**
     * 检查认证
     *
     */
    protected void checkCertification(CMSRoot cmsRoot) {
        if (cmsRoot == null)
            return;
        CmsPageType pageType = cmsRoot.getPageType();
        if (pageType == null)
            return;
        int type = pageType.getType();
        String serType = pageType.getServiceType();
        if (TextUtils.isEmpty(serType)) {
            serType = ServiceType.HAPPYGO.toString();
        }

        if (type == 1) {
            if (!checkLogin()) {
                goToMainActivity(10);
            }
        } else if (type == 2) {
            certification(serType, 1);
        }
    }

    /**
     *检查是否过期
     */
    private boolean checkOverdue(CMSRoot cmsRoot) {
        // True only when a page type exists and its current time is strictly past its end time;
        // equal times are not overdue.
        boolean isOverDue=false;
        CmsPageType pageType = cmsRoot.getPageType();
        if(pageType!=null){
            if(pageType.getCurrTime()>pageType.getEndTime()){
                isOverDue=true;
            }
        }
        return isOverDue;
    }


    /**
     * 网络请求认证
     */
    protected void certification(String serviceType, final int type) {
        String token = AppPreferences.getToken(getContext());
        DataCallback<CertificationResultEntity> callback = new DataCallback<CertificationResultEntity>(new CertificationResultEntity()
                , getCtrl()) {

            @Override
            public void onSuccess(CertificationResultEntity model, int code) {
                if (model != null) {
                    AnalyticsHelper.onEvent(getContext(), "ZallLego");
                    final CertificationInfo certificationInfo = model.getCertificationInfo();
                    HappyBuyPreferences.saveHappyBuyCertificationInfo(getContext(), certificationInfo);
                } else {
                    getICMSView().showCommonDialog("", "", "", "确定", null, null);
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                //统一错误返回后的操作
                getICMSView().showCommonDialog("", errorMsg, "", "确定", null, null);
            }
        };
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback.setNeedDialog(false)).certification(token, serviceType, type);
    }

    /**
     * Cancelling stops future ticks and purge drops cancelled tasks. A cancelled Timer cannot be
     * scheduled again, so countdowns stay stopped for the rest of this presenter's life.
     */
    public void stopTimer(){
        if(timer!=null){
            timer.cancel();
            if(timer!=null){
                timer.purge();
                timer=null;
            }
        }
    }


    /**
     * Collects, in data order, every form body whose component id equals headId; the list is empty
     * when there is none.
     */
    private ArrayList<CMSFormDataBody> getFormBodyList(long headId) {
        ArrayList<CMSFormDataBody> list = new ArrayList<>();
        ArrayList<CMSBaseMode> data = getData().getLocalCmsData();
        if (data != null) {
            for (CMSBaseMode mode : data) {
                if (mode instanceof CMSFormDataBody) {
                    CMSFormDataBody body = (CMSFormDataBody) mode;
                    if (body.getCmsComponentId() == headId) {
                        list.add(body);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the index in the full data list, with every entry counted, of the first form head
     * with this id, or -1 when none exists.
     */
    private int getFormHeadPosition(long componetId) {
        ArrayList<CMSBaseMode> data = getData().getLocalCmsData();
        if (data != null) {
            int i = 0;
            for (CMSBaseMode mode : data) {
                if (mode instanceof CMSEcosphereFormHeadData) {
                    CMSEcosphereFormHeadData head = (CMSEcosphereFormHeadData) mode;
                    if (head.getId() == componetId) {
                        return i;
                    }
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Same search as getFormHeadPosition, but returns the head itself or null.
     */
    private CMSEcosphereFormHeadData getFormHeadItem(long componetId) {
        ArrayList<CMSBaseMode> data = getData().getLocalCmsData();
        if (data != null) {
            int i = 0;
            for (CMSBaseMode mode : data) {
                if (mode instanceof CMSEcosphereFormHeadData) {
                    CMSEcosphereFormHeadData head = (CMSEcosphereFormHeadData) mode;
                    if (head.getId() == componetId) {
                        return head;
                    }
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Turns every body of the form into submit entries by body type and sends them as JSON with
     * the form id as a string. On success it reloads the form.
     */
    private void submit(long formId, long headId) {
        ArrayList<CMSFormDataBody> formList = getFormBodyList(headId);
        final int headPosition = getFormHeadPosition(headId);
        ArrayList submits = new ArrayList<>();
        for (CMSFormDataBody body : formList) {
            int type = body.getType();
            switch (type) {
                case 1:
                case 2:
                // Types 1, 2 and 7 submit the typed input as it is.
                case 7:
                    CmsFormTextSubmit submit1 = new CmsFormTextSubmit();
                    submit1.id = body.getId();
                    submit1.value = body.getInputContent();
                    submits.add(submit1);
                    break;
                case 3:
                    // Single choice adds an entry only when an option is selected.
                    CMSFormRadioItem radio = body.getSingleSelectItem();
                    if (radio != null) {
                        CmsFormTextSubmit submit = new CmsFormTextSubmit();
                        submit.id = body.getId();
                        submit.value = radio.getRadio();
                        submits.add(submit);
                    }
                    break;
                case 4:
                    // Multi choice joins the checkbox values of items whose isDefault is 0 with
                    // commas and strips the last comma. For example, a(0), b(1), c(0) gives "a,c".
                    // The entry is added even when nothing is picked.
                    List<CMSFormCheckItem> checks = body.getRadioSelectItemList();
                    CmsFormTextSubmit cmsFormTextSubmit = new CmsFormTextSubmit();
                    for (CMSFormCheckItem item : checks) {
                        cmsFormTextSubmit.id = body.getId();
                        if (item.getIsDefault() == 0) {
                            cmsFormTextSubmit.value += (item.getCheckbox() + ",");
                        }
                    }
                    if (cmsFormTextSubmit.value.endsWith(",")) {
                        cmsFormTextSubmit.value = cmsFormTextSubmit.value.substring
                                (0, cmsFormTextSubmit.value.length() - 1);
                    }
                    submits.add(cmsFormTextSubmit);
                    break;
                case 5:
                    CMSFormCityItem city = body.getCitySelectItem();
                    if (city != null) {
                        // The city item appends its own entries for the body's level and id, so
                        // one body can add several.
                        city.getSubmitContent(submits, body.getLevel(), body.getId());
                    }
                    break;
                case 6://多级
                    // Walks the chosen chain level by level, starting from null and passing back
                    // the previous level. Each level with isDefault 0 adds its id and value, and
                    // the walk stops at the first missing or default level. For example, chosen,
                    // chosen, default gives two pairs.
                    CMSFormLevelSubmitItem submitItem = new CMSFormLevelSubmitItem();
                    submitItem.id = body.getId();
                    CMSFormLevelItem formLevelItem = null;
                    do {
                        formLevelItem = body.getSelectLevelItem(formLevelItem);
                        if (formLevelItem != null) {
                            if (formLevelItem.getIsDefault() == 0) {
                                submitItem.addItem(formLevelItem.getId(), formLevelItem.getValue()); //id,value
                            }
                        }
                    } while (formLevelItem != null && formLevelItem.getIsDefault() == 0);
                    submits.add(submitItem);
                    break;
            }
        }
        String json = JsonUtils.toJson(submits);
        Log.e("FORM submit", json);
        DataCallback<IApiNetMode> callBack = new DataCallback<IApiNetMode>(null, getCtrl()) {
            @Override
            public void onSuccess(IApiNetMode model, int code) {
                toastSuccess("提交成功");
                // Reloads using nowFormId as it stands when the response arrives, which a later
                // head or button tap may have changed.
                getFormData(nowFormId, headId, headPosition);
            }
        };

        String token = AppPreferences.getToken(getContext());
        HomeApiFactory.getInstance().getHomeApi(callBack).submitCMSForm(token, String.valueOf(formId), json);

    }

    /**
     * Id of the form last opened or submitted; getFormData drops responses for any other id.
     */
    private long nowFormId;

    /**
     * Fetches the data for one form. On success it finds the form head whose parent id is headId
     * and whose key is "LocalFormHead", copies its form layout into the model, and replaces the
     * module with id headId. It then rebuilds, redraws everything and scrolls one row past the
     * root's refresh start.
     */
    private void getFormData(final long formId, final long headId, int headPosition) {
        DataCallback<EcosphereDataFormAll> callBack = new DataCallback<EcosphereDataFormAll>(new EcosphereDataFormAll(), getCtrl()) {
            @Override
            public void onSuccess(EcosphereDataFormAll model, int code) {
                // Drops empty responses and responses that arrive after another form was opened.
                if(model==null||formId!=nowFormId)
                    return;
                CMSEcosphereFormHeadData headItem = null;
                for (CMSBaseMode item : cmsRoot.localCmsData) {
                    if(item instanceof CMSEcosphereFormHeadData){
                        if(item.getParentId()==headId && item.getKey().equals("LocalFormHead")){
                            headItem = (CMSEcosphereFormHeadData) item;
                            break;
                        }
                    }
                }
                if(headItem == null)
                    return;
                model.setFormArr(headItem.getFormArr());
                CMSEcosphereForm re = new CMSEcosphereForm();
                re.setId(headId);
                re.setData(model);
                cmsRoot.replaceMode(re);
                initData();
                getICMSView().refreshAll();
                getICMSView().scrollToPositionWithOffset(cmsRoot.getRefreshPS() + 1, 0);
            }

            @Override
            public void onAfter(int code) {
                super.onAfter(code);
            }
        };
        String token = AppPreferences.getToken(getContext());
        HomeApiFactory.getInstance().getHomeApi(callBack).getCMSFormData(token, formId);
    }

    /**
     * 触发事件
     */
    public void doSomething(String localKey, int position, CMSBaseMode baseData,int other) {
        // Routes a row event by its key; other carries a sub-action for some keys.
        synchronized (localKey) {
            //立即连线店铺
            if ("EcospherInfoList".equalsIgnoreCase(localKey)) {
                // Contact rows are matched without regard to case, and the bean's mobile is passed
                // to the contact dialog.
                EcosphereInfoItem eco = (EcosphereInfoItem) baseData;
                DialogHelper2.connectStall(getContext(), eco.getMobile());
            }
            //监听网络且一级类目变化的时候刷新
            else if ("CmsAllCategoryLevel1".equals(localKey)&&other==1) {
                // A level-1 category change with other 1 reloads the page from page 1 with a
                // dialog.
                loadData(true,true);
            }
            //红包
            else   if("ServiceMAActivity".equals(localKey)){
                if(baseData!=null&&baseData instanceof CmsRedActvityBean){
                    CmsRedActvityBean cmsRedActvityBean= (CmsRedActvityBean) baseData;
                    // other 0 loads the activity details only once per bean, using the async flag.
                    // other 1 draws the lottery and other 2 reloads the module; both use the
                    // bean's getPosition value as the module id.
                    if(other==0){
                        if(!cmsRedActvityBean.isAsync()){
                               getActivityRed(cmsRedActvityBean,position);
                            cmsRedActvityBean.setAsync(true);
                        }
                    }else if(other==1){
                        getRedBao(String.valueOf(cmsRedActvityBean.getTopicId()),cmsRedActvityBean.getPosition(),position);
                    }else if(other==2){
                        loadAloneData(cmsRedActvityBean.getPosition(),position);
                    }
                }
            }
            //签到
            else if("ServiceMASignIn".equals(localKey)){
                if(baseData!=null&&baseData instanceof CmsSignActvityData){
                    CmsSignActvityData cmsSignData=((CmsSignActvityData)baseData);
                    CmsSignActvityBean signData=cmsSignData.getData();
                    if(signData!=null){
                     // The sign-in module's own id is used as the module to reload after the
                     // reward dialogs.
                     long moudleId=cmsSignData.getId();
                        signIn(signData.getTopicId(), moudleId,position);
                    }

                }

            }

            //乐活表格首部
            else   if ("LocalFormHead".equalsIgnoreCase(localKey)) {
                CMSFormDataHead head = (CMSFormDataHead) baseData;
                // Opening a form head makes it the current form, loads its data and redraws the
                // tapped row.
                nowFormId = head.getFormId();
                getFormData(nowFormId, head.getId(), position);
                getICMSView().refreshUI(position,1,1);
            }
            //乐活表格提交按钮
            else   if ("LocalFormButton".equalsIgnoreCase(localKey)) {
                CMSEcosphereFormButton buttonItem = (CMSEcosphereFormButton) baseData;
                // The button's id is passed as the head id, so submit gathers the bodies whose
                // component id matches it. A form id of -1 sends nothing.
                nowFormId = buttonItem.getCmsFormId();
                if (nowFormId != -1)
                    submit(nowFormId, buttonItem.getId());
            }
            //乐活表格具体操作按钮
            else if ("LocalFormOperation".equalsIgnoreCase(localKey)) {
                CMSFormDataBody body = (CMSFormDataBody) baseData;
                ArrayList<CMSBaseMode> data = cmsRoot.getLocalCmsData();

                // Redraws only the first submit button whose id equals the body's component id, so
                // its state can follow the edited field.
                for (int i = 0; i < data.size(); i++) {
                    CMSBaseMode item = data.get(i);
                    if (item instanceof CMSEcosphereFormButton) {
                        if (item.getId() == body.getCmsComponentId()) {
                            getICMSView().refreshUI(i,1,1);
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * 设置快乐购用户信息
     */
    public void setUserInfo() {
        // Runs only when the view reports a login, and stores the HappyGo store level under
        // "isHappyUserGoSercher". The empty onBefore and onAfter skip whatever DataCallback does
        // in those hooks for this request.
        if (getICMSView().checkLogin()) {
            String token = AppPreferences.getToken(getContext());
            DataCallback<UserInfo> callback = new DataCallback<UserInfo>(new UserInfo(), getCtrl()) {
                @Override
                public void onSuccess(UserInfo userInfo, int code) {
                    if (userInfo != null) {
                        AppPreferences.setStringValue(getContext(), "isHappyUserGoSercher", userInfo.getHappygoStoreLevelId());
                    }
                }

                @Override
                public void onBefore(Request request, int id) {

                }

                @Override
                public void onAfter(int onsuccess) {

                }
            };
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getUserInfo(token);
        }
    }

    /**
     * 红包组件
     */
    private void getActivityRed(final CmsRedActvityBean cmsRedActivity, final int position) {
        // The prize id comes from the host URL. On success the result and share fields are copied
        // into the bound bean and its row is redrawn; no dialog is shown.
        String actId = CmsLinkUtils.getPrizeId(getThisHostUrl());
        DataCallback<CmsRedActivity> callback = new DataCallback<CmsRedActivity>(new CmsRedActivity()
                ,getCtrl()) {
            @Override
            public void onSuccess(CmsRedActivity cms, int i) {
                if (cms != null&&cmsRedActivity!=null) {
                    cmsRedActivity.setType(cms.getType());
                    cmsRedActivity.setResultTitle(cms.getResultTitle());
                    cmsRedActivity.setResultDesc(cms.getResultDesc());
                    cmsRedActivity.setShareTitle(cms.getShareTitle());
                    cmsRedActivity.setShareDesc(cms.getShareDesc());
                    cmsRedActivity.setShareIcon(cms.getShareIcon());
                    cmsRedActivity.setShareUrl(cms.getShareUrl());
                    cmsRedActivity.setNum(cms.getNum());
                    getICMSView().refreshUI(position,1,1);
                }
            }
        };
        callback.setNeedDialog(false);
        HomeApiFactory.getInstance().getHomeApi(callback).getActivityData(AppPreferences.getToken(getContext()),
                String.valueOf(cmsRedActivity.getTopicId()),actId);
    }

    /**
     * 抽奖
     */
    private void getRedBao(String activityId,final long moduleId,final int position) {
        String token = AppPreferences.getToken(getContext());
        // On a non-null result it shows a new reward dialog with the awards and hasAward in mode
        // 1, then reloads the module. A null result does nothing.
        DataCallback<CMActivityIn> dataCallback = new DataCallback<CMActivityIn>(new CMActivityIn(), getCtrl()) {
            @Override
            public void onSuccess(CMActivityIn cmactivityin, int code) {
                int msg = -1;
                if (cmactivityin != null) {
                    msg = cmactivityin.getHasAward();
                    ArrayList<DirectReward> list = cmactivityin.getAwardList();
                    new DirectRewardDialog(getICMSView()).show(list, msg,1);
                    loadAloneData(moduleId,position);
                }
            }

            @Override
            public void onError( String errorMsg,String errorCode) {
                super.onError(errorMsg, errorCode);
            }
        };
        HomeApiFactory.getInstance().getHomeApi(dataCallback).getDrawLottery(activityId, token);
    }
    /**
     * 签到
     */
    private void signIn(int activityId, final long moduleId, final int position) {
        DataCallback<CMSSignIn> dataCallback = new DataCallback<CMSSignIn>(new CMSSignIn(), getCtrl()) {
            @Override
            public void onSuccess(CMSSignIn model, int code) {
                if (model != null) {
                    // Only non-null results go on to the reward handling.
                    setAward(model, moduleId, position);
                }
            }
        };
        HomeApiFactory.getInstance().getHomeApi(dataCallback).getSignIn(String.valueOf(activityId), AppPreferences.getToken(getContext()));
    }
    /**
     *签到回调后数据处理
     */
    private void setAward(CMSSignIn model, long moduleId, int position) {
        int strategyType = model.getStrategyType();
        int signAward = model.getHasAward();
        String activityCmsUrl = model.getActivityCmsUrl();
        String signAwardDesc =model.getSignAwardDesc();
        String signAwardIcon = model.getSignAwardIcon();
        ArrayList<DirectReward> list = model.getAwardList();
        //有红包奖励
        if (signAward == 1) {
            //红包1、积分2的固定金额红包
            if (strategyType == 1 || strategyType == 2) {
                showSignInSuccessDialog(activityCmsUrl, signAwardDesc, signAwardIcon, moduleId,position);
            }
            //签到红包
            else if (strategyType == 3) {
                showDirectRewardDialog(activityCmsUrl, list, signAward, moduleId,position);
            }
        }
        //已领取过
        else if (signAward == 2) {
            //签到红包
            if (strategyType == 3) {
                showDirectRewardDialog(activityCmsUrl, list, signAward, moduleId,position);
            } else {
                loadAloneData(moduleId,position);
            }
        }
        else {
            loadAloneData(moduleId, position);
        }

    }

    /**
     * 直接领取红包框（签到）
     *
     */
    private void showDirectRewardDialog(final String linkUrl, ArrayList<DirectReward> list, final int hasAward, final long moduleId,final int position) {
        // One dialog instance is reused. The third argument is 1 when the reward was already
        // claimed (hasAward 2) and 0 otherwise.
        if (directRewardDialog == null) {
            directRewardDialog = new DirectRewardDialog(getICMSView());
        }
        directRewardDialog.show(list, hasAward, hasAward == 2 ? 1 : 0);
        // The listener is replaced on each show. Every button reloads the module, but the view
        // button does so only when a link exists, after opening that link.
        directRewardDialog.setOnGetRedPacketListener(new DirectRewardDialog.DirectRewardListener() {
            @Override
            public void goToRedPacket() {//查看红包按钮
                if (StringUtils2.StringNotNull(linkUrl)) {
                    getICMSView().startClass(linkUrl,null);
                    loadAloneData(moduleId,position);
                }
            }

            @Override
            public void determine() {//确定按钮
                loadAloneData(moduleId, position);
            }

            @Override
            public void closeDialog() {//叉叉按钮
                loadAloneData(moduleId, position);
            }
        });
    }
    /**
     * 签到成功显示
     */
    private void showSignInSuccessDialog(final String linkUrl, String signAwardDesc, String signAwardIcon, final long moduleId, final int position) {
        // One dialog instance is reused and its listener replaced on each show. Closing reloads
        // the module; the view button opens the link and reloads only when the link is non-empty.
        if (signInSuccessDialog == null) {
            signInSuccessDialog = new SignInSuccessDialog(getICMSView());
        }
        signInSuccessDialog.show(signAwardDesc, signAwardIcon);
        signInSuccessDialog.setOnCheckRedPacketListener(new SignInSuccessDialog.SignInRedPacketListener() {
            @Override
            public void goToCheckPacket() {//查看红包按钮
                if (StringUtils2.StringNotNull(linkUrl)) {
                    getICMSView().startClass(linkUrl,null);
                    loadAloneData(moduleId,position);
                }
            }

            @Override
            public void closeDialog() {//叉叉按钮
                loadAloneData(moduleId, position);
            }
        });

    }

    /**
     * 重新开启数据
     */
    public void restart(){
        // Clears the view's timer holders, params and root, then makes a new callback whose new
        // tag makes the old callback's pending responses be ignored. cmsIndices and MODULE_PAGE
        // are not reset here.
        if(StringUtils2.MapNotNull(getICMSView().getTimerHolder())){
            getICMSView().getTimerHolder().clear();
        }
        getICMSView().getParams_2().clear();
        cmsRoot.clear();
        initCallback();
        LogUtil.e(TAG,"clean");
    }
    /**
     * 移除局部数据
     *
     */
    private void removeData(int position) {
        // The position is an index into the local data list. After the removal, indices are
        // rebuilt and the view redraws that position with one item fewer.
        if (cmsRoot != null&& StringUtils2.ListNotNull(cmsRoot.getLocalCmsData())) {
            cmsRoot.getLocalCmsData().remove(position);
            initData();
            getICMSView().refreshUI(position,0,1);
        }
    }

    /**
     * True from a refresh request until its first successful response clears the old data.
     */
    boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * 0 after startActivity and 1 after stopActivity; nothing in this class reads it.
     */
    int activityStatus;

    public void startActivity(){
        activityStatus=0;
    }

    public void stopActivity(){
        activityStatus=1;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }
}
