/*
 * Extends HttpResultBase, so errno comes with the POIs. rec_poi_list is the same ArrayList<RpcPoi>
 * type that SearchRecordView.showRecords takes.
 */
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * Recommendation answer: the user's home and company POIs and the search-record list.
 */
public class RpcRecSug extends HttpResultBase {
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public String search_id;
    public ArrayList<RpcPoi> rec_poi_list;
}
