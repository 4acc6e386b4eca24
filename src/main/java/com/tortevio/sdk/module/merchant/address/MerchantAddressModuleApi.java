package com.tortevio.sdk.module.merchant.address;

/**
 * 商家地址api
 *
 */
public interface MerchantAddressModuleApi {

}
