/*
 * Holds one ClientInfo, an inner non-static class of public fields, so creating one with new needs
 * an enclosing GetUserInfoResp instance.
 */
package com.zenmevo.yppatient.network.resp;

public class GetUserInfoResp extends BaseResp {
    ClientInfo client;

    public ClientInfo getClient() {
        return client;
    }

    public void setClient(ClientInfo client) {
        this.client = client;
    }

    public class ClientInfo{
        public String clientid;
        public String name;
        public long birthday;
        public String phonenum;
        public String clientsex;
        public String headpic;
    }
}
