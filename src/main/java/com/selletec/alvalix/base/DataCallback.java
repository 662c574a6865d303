/*
 * Reports one result: the data on success, or a message and a numeric code.
 */
package com.selletec.alvalix.base;

public interface DataCallback<T> {
    void onSuccess(T data);

    void onFailure(String msg, int code);
}
