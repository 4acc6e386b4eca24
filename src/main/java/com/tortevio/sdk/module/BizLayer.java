/*
 * Holds one shared set of feature modules and fans lifecycle events out to them. The singleton is
 * built when the class loads. Its constructor gathers each module's own singleton into moduleList.
 * becomeActive, becomeLogin and becomeLoginOut each call the matching hook on every listed module,
 * in list order. Typed getters hand out individual modules for direct use.
 */
package com.tortevio.sdk.module;

import com.tortevio.sdk.module.consumer.activitymodule.ActivityModule;
import com.tortevio.sdk.module.consumer.comment.CommentModule;
import com.tortevio.sdk.module.consumer.concern.ConcernModule;
import com.tortevio.sdk.module.consumer.location.LocationModule;
import com.tortevio.sdk.module.consumer.message.MessageModule;
import com.tortevio.sdk.module.order.OrderModule;
import com.tortevio.sdk.module.update.UpdateModule;
import com.tortevio.sdk.module.user.UserModule;

import java.util.ArrayList;
import java.util.List;

public class BizLayer {
    private final static String TAG = BizLayer.class.getSimpleName();
    /**
     * Created eagerly during class initialization, so first use of BizLayer also calls getInstance
     * on all eight module classes below.
     */
    private final static BizLayer singleton = new BizLayer();
    private List<BaseModule> moduleList = new ArrayList<>();
    private UserModule mUserModule = UserModule.getInstance();
    private LocationModule mLocationModule = LocationModule.getInstance();
    private MessageModule mMessageModule = MessageModule.getInstance();
    private OrderModule mOrderModule = OrderModule.getInstance();
    private ActivityModule activityModule = ActivityModule.getInstance();
    private CommentModule commentModule = CommentModule.getInstance();
    private UpdateModule updateModule = UpdateModule.getInstance();
    private ConcernModule mConcernModule = ConcernModule.getInstance();
    public static BizLayer getInstance() {
        return singleton;
    }

    private BizLayer() {
        // Registration order here is the order the hooks fire: the user module first, the concern
        // module last.
        moduleList.add(mUserModule);
        moduleList.add(mLocationModule);
        // The getter returns mMessageModule, which the field initializers have already set before
        // this constructor body runs.
        moduleList.add(getMessageModule());
        moduleList.add(mOrderModule);
        moduleList.add(activityModule);
        moduleList.add(commentModule);
        moduleList.add(updateModule);
        moduleList.add(mConcernModule);
    }

    public void becomeActive() {
        for (BaseModule baseModule : moduleList) {
            baseModule.becomeActive();
        }
    }

    public void becomeLogin() {
        for (BaseModule baseModule : moduleList) {
            baseModule.becomeLogin();
        }
    }

    public void becomeLoginOut() {
        for (BaseModule baseModule : moduleList) {
            baseModule.becomLoginOut();
        }
    }


    public UserModule getUserModule() {
        return mUserModule;
    }

    public LocationModule getLocationModule() {
        return mLocationModule;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes which modules later
     * broadcasts reach.
     */
    public List<BaseModule> getModuleList() {
        return moduleList;
    }

    public MessageModule getMessageModule() {
        return mMessageModule;
    }

    public OrderModule getOrderModule() {
        return mOrderModule;
    }

}
