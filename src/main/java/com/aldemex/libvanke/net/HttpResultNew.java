package com.aldemex.libvanke.net;

/**
 * 新版接口（路径含 fd）的返回结构：code、message、result。code 为 0 或 200 表示成功。
 */
public class HttpResultNew<T> extends HttpResult<T> {

    public T result;
    /** Which of several zipped requests gave this result (set by the caller, not parsed). */
    public transient int type;

    public HttpResultNew() {
    }

    @Override
    public boolean isSuccess() {
        return code == 0 || code == 200;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * 新结构的数据放在 result 中
     */
    @Override
    public T getData() {
        return result != null ? result : data;
    }

    /**
     * 成功时的数据，失败时为 null
     */
    public T getOkData() {
        return isSuccess() ? getData() : null;
    }

    @Override
    public void setData(T data) {
        this.result = data;
    }

    @Override
    public String toString() {
        return "HttpResultNew{code=" + code + ", message='" + message + "', result=" + getData() + '}';
    }
}
