/*
 * Abstract lifecycle contract that modules extend to react to activation, deactivation, user login
 * and logout, each hook taking no arguments.
 */
package com.tortevio.sdk.module;

public abstract class BaseModule {

    /**
     * 进入激活态
     */
    protected abstract void becomeActive();

    /**
     * 进入非激活态
     */
    protected abstract void becomeUnActive();

    /**
     * 用户登录
     */
    protected abstract void becomeLogin();


    /**
     * 退出登录
     */
    protected abstract void becomLoginOut();


}
