/*
 * Reads API JSON through the response converter of the app's Retrofit instance, so the Gson setup
 * that reads server replies is the one tested. parse() asks Retrofit for a converter of the full
 * generic type carried by a TypeToken and runs it on a JSON response body. The test checks an
 * order detail, including its nested item, logistics, code list and activity objects, and a
 * one-element address list.
 */
package com.tortevio.eden.common.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.order.OrderDetailDTO;
import com.tortevio.sdk.module.NetworkManager;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;

/**
 * API JSON read by the app's own Retrofit converter (NetworkManager's Gson): field names, nested
 * objects and "yyyy-MM-dd HH:mm:ss" dates land in the DTOs.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiJsonDtoTest {

    private static <T> T parse(TypeToken<T> type, String json) throws Exception {
        // The anonymous TypeToken subclass keeps generic arguments such as
        // Result<List<AddressDTO>>, which a plain Class would lose, so Retrofit picks the
        // converter for the exact type. No annotations are passed.
        Converter<ResponseBody, T> converter = NetworkManager.getInstance().getRetrofit()
                .responseBodyConverter(type.getType(), new Annotation[0]);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void orderDetailAndAddressesParse() throws Exception {
        Result<OrderDetailDTO> result = parse(new TypeToken<Result<OrderDetailDTO>>() {},
                "{\"succ\":true,\"value\":{\"orderId\":88,\"orderType\":2,\"payPrice\":2400,"
                + "\"refundable\":true,\"createTime\":\"2017-06-01 10:20:30\","
                + "\"item\":{\"logisticsInfo\":{\"context\":\"已签收\",\"eventTime\":\"2017-06-03 08:00:00\"}},"
                + "\"codeList\":[{\"code\":\"12345678\",\"codeStatus\":1}],"
                + "\"activity\":{\"addr\":\"1 Main St\",\"telephone\":\"010-1\"}}}");
        OrderDetailDTO order = result.getValue();
        // Parsed in the default time zone, so the equality checks below hold only if the converter
        // reads dates in that zone too.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(88, order.getOrderId());
        assertEquals(2400, order.getPayPrice());
        assertTrue(order.isRefundable());
        assertEquals(format.parse("2017-06-01 10:20:30"), order.getCreateTime());
        // A date nested two objects deep must be read with the same pattern as the top-level
        // createTime.
        assertEquals(format.parse("2017-06-03 08:00:00"), order.getItem().getLogisticsInfo().getEventTime());
        assertEquals("12345678", order.getCodeList().get(0).getCode());
        assertEquals("1 Main St", order.getActivity().getAddr());

        Result<List<AddressDTO>> addresses = parse(new TypeToken<Result<List<AddressDTO>>>() {},
                "{\"succ\":true,\"value\":[{\"id\":5,\"name\":\"Li\",\"default\":true}]}");
        assertTrue(addresses.getValue().get(0).isDefault());
    }
}
