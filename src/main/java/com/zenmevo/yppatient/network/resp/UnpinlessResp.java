/*
 * Declares no members of its own and only extends BaseResp.
 */
package com.zenmevo.yppatient.network.resp;

public class UnpinlessResp extends BaseResp {
}
