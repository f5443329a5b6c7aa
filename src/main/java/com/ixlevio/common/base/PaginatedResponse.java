package com.ixlevio.common.base;

import java.util.List;

/** One page of a list, with whether it is the first page (which replaces the list rather than extends it). */
public class PaginatedResponse<T> {

    private final Boolean isFirstCall;
    private final List<T> responseList;

    public PaginatedResponse(Boolean isFirstCall, List<T> responseList) {
        this.isFirstCall = isFirstCall;
        this.responseList = responseList;
    }

    public Boolean isFirstCall() {
        return isFirstCall;
    }

    public List<T> getResponseList() {
        return responseList;
    }
}
