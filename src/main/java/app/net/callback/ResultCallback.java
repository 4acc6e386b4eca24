/*
 * Adapts Retrofit responses carrying a Result<T> so subclasses only see the unwrapped value or the
 * hooks they override. A successful Result goes to onSuccess. A failed Result, a non-2xx status
 * and a transport failure all end in dispatchError, which runs handleErrorCode, then
 * showErrorMessage, then logError. Each entry point first dismisses the host screen's progress
 * dialog. Subclasses must implement onSuccess and onSessionCleared, and may override onStatusError
 * and onBusinessError.
 */
package app.net.callback;

import app.util.AppInfoUtils;
import app.util.FileLogger;
import app.util.NetUtil;
import app.util.PrefsUtil;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.common.TaskManager;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.module.user.UserModule;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * 公共回调类，统一处理异常，带有指定含义的回调函数
 */
public abstract class ResultCallback<T> implements Callback<Result<T>> {

	/**
	 * Optional host screen. When it is null (no-arg constructor), no dialog is dismissed and no
	 * message is shown; only the hooks and the logging run.
	 */
	private BaseActivity activity;
	private String tag = ResultCallback.class.getSimpleName();

	public ResultCallback() {
	}

	public ResultCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<Result<T>> call, final Response<Result<T>> response) {
		hideProgress();
		if (response != null) {
			if (response.isSuccessful()) {
				Result<T> result = response.body();
	            // When a 2xx response has a null body, neither onSuccess nor any error path runs.
	            if(result !=null) {
	                if (result.isSucc()) {
	                    onSuccess(result.value());
	                } else {
	                    // The HTTP call succeeded but the server reported a failure, so the
	                    // ErrorCode is taken from the body.
	                    dispatchError("", result.getErrorCode(), call == null ? null : call.request());
	                }
	            }
			}
			else{
				parseError(call, response);
			}
		}
	}
	
	/**
	 * Recovers the server's ErrorCode by converting the error body into a Result with Retrofit's
	 * converter. An empty body, or any exception during conversion, falls back to ErrorCode(HTTP
	 * status, ""). The finally block dispatches exactly once for a non-null response. A null
	 * converter or a null Result leaves error null, so no hook fires, no message is shown, and the
	 * log records code -1.
	 */
	private void parseError(Call<Result<T>> call, Response<Result<T>> response){
		ErrorCode error = null;
		try {
			if (response == null) {
				FileLogger.getInstance().logError(tag,"response is null");
				// The finally block still runs after this return, but its null check skips
				// dispatch.
				return;
			}
			if(response.errorBody().contentLength()!=0 ) {
				Converter<ResponseBody, Result> converter = NetworkManager.getInstance().getRetrofit().responseBodyConverter(Result.class, Result.class.getAnnotations());
				Result<T> result =converter==null?null:converter.convert(response.errorBody());
				error = result==null?null:result.getErrorCode();
			}else{
				error = new ErrorCode(response.code(), "");
			}

        } catch (Exception e) {
            error = new ErrorCode(response.code(), "");
            FileLogger.getInstance().logException(tag,e);

        } finally {
			if (response != null) {
				dispatchError("", error, call!=null?call.request():null);
			}
		}
	}
	
	/**
	 * handle error: status error, business error, etc.
	 */
	@Override
	public void onFailure(Call<Result<T>> call, Throwable throwable) {
		hideProgress();
		String msg = throwable.getLocalizedMessage();

		// Local codes: -2 for a timeout, -3 for an unknown host, -1 for any other failure. For
		// example, an UnknownHostException becomes ErrorCode(-3, msg), and showErrorMessage shows
		// the network message for it.
		int code = -1;
		if (throwable instanceof SocketTimeoutException) {
			code = -2;
		} else if (throwable instanceof UnknownHostException) {
			code = -3;
		}
		dispatchError("",new ErrorCode(code, msg), call == null ? null : call.request());
	}

	/**
	 * Hooks run before the message is shown, and logging comes last.
	 */
	private void dispatchError(String prefix, ErrorCode error, Request request) {
		handleErrorCode(error);
		showErrorMessage(error);
		logError(prefix, error, request);

	}

	private void logError(String prefix, ErrorCode error, Request request) {
		// A null error is logged as code -1 with a null message.
		int code = error == null ? -1 : error.getCode();
		String message = error == null ? null : error.getMessage();
		HttpUrl url = null;
		if(request!=null){
			url = request.url();
		}
		String urlStr = url == null ? null : url.toString();
		StringBuilder sb = new StringBuilder();
		sb.append(prefix).append(",code:").append(code)
		.append(",error msg: ") .append(message)
		.append(",url:").append(urlStr);
		FileLogger.getInstance().logError(tag,sb.toString());
	}

    protected void onStatusError(int code){}
    protected void onBusinessError(ErrorCode error) {

    }

    /**
     * Codes of 1000 and above are business errors. Anything lower, including HTTP statuses and the
     * negative transport codes, is a status error. For example, 404 goes to onStatusError(404) and
     * 1002 goes to onBusinessError.
     */
    protected void handleErrorCode(ErrorCode error) {
        // 取消弹出框
        if (activity != null && activity instanceof BaseActivity) {
            activity.cancelProgressDialog();
        }

        if (error != null) {
            int code= error.getCode();
            if(code>=1000){
                onBusinessError(error);
            }else{
                onStatusError(code);
            }
        }
    }

    /**
     * Runs only while the screen is alive, so a 401 reaches onUnauthorized only when there is a
     * live activity. Codes -3, -2 and 504 show the network message and queue a log task. Codes
     * 403, 404, -1 and 503 show the system message. 400 shows nothing, and 500 shows an empty
     * string. Any other code, including business codes, shows the server's own message.
     */
    protected void showErrorMessage(ErrorCode error) {
        String message = null;
        if (activity != null && !activity.isFinishing()) {
            if (error != null) {
                switch (error.getCode()) {
                    case -3:
                    case -2:
                    case 504:
                        message = "网络不给力，请稍后再试";
                        activity.showMessage(message);
                        // The carrier name and network status are read inside the submitted task,
                        // not in this call.
                        TaskManager.getInstance().submitTask(new Runnable() {
                            @Override
                            public void run() {
                                FileLogger.getInstance().logError(tag, String.format("", AppInfoUtils.getCarrierName(), NetUtil.getNetworkStatus()));
                            }
                        });
                        break;
                    case 403:
                    case 404:
                    case -1:
                    case 503:
                        message = "系统累瘫了，攻城狮火速修复中…";
                        activity.showMessage(message);
                        break;
                    case 400:
                        break;
                    case 401:
                        onUnauthorized();
                        break;
                    case 500:
                        activity.showMessage("");
                        break;
                    default:
                        message = error.getMessage();
                        activity.showMessage(message);
                        break;
                }
            }
        }
    }

    /**
     * Warns only if a user was logged in. The stored session is cleared whatever state the screen
     * is in.
     */
    protected void onUnauthorized() {
        if (activity != null && !activity.isFinishing()) {
            if (UserModule.getInstance().getLoginUser() != null) {
                activity.showMessage("用户数据已过期，请重新登录");
            }
            //清除用户信息
        }
        // Clears the in-memory user, the access-token header and three stored preference keys, and
        // only then calls onSessionCleared, so the subclass sees a cleared session.
        UserModule.getInstance().setLoginUser(null);
        Config.HttpHeadData.getInstance().setAccessToken(null);
        PrefsUtil.remove("user");
        PrefsUtil.remove("msg_unread");
        PrefsUtil.remove("order_nopay");

        onSessionCleared();
    }

    protected abstract void onSessionCleared();
    /**
     * Receives result.value(), and only when isSucc() is true.
     */
    protected abstract void onSuccess(T data);

    private void hideProgress() {
        if (activity != null && !activity.isFinishing()) {
            activity.cancelProgressDialog();
        }
    }

}
