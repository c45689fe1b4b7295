/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.valnonia.core.bean.license;

public class GetCodeResponse {
}
