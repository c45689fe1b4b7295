package com.valnonia.core.bean.repertory;

/**
 * Function:上架/下架响应
 **/
public class ChangeSaleStatusResponse {
}
