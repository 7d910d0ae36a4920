/*
 * A plain holder for the legacy data; ConfigStore reads its entries to migrate them and its index
 * to carry over the selection, and clears the list afterwards.
 */
package com.pvpn.mm.dto;

import java.util.List;

/**
 * The legacy "ang_config" preference, read by Gson: the selected index and the vmess entries.
 */
public final class AngConfig {
    /**
     * Position of the selected entry in vmess; ConfigStore range-checks it before use.
     */
    public final int index;
    public final List<VmessBean> vmess;

    public AngConfig(int index, List<VmessBean> vmess) {
        this.index = index;
        this.vmess = vmess;
    }

    public List<VmessBean> getVmess() {
        return this.vmess;
    }

    /** One legacy server entry. */
    public static final class VmessBean {
        /**
         * Kept as the stored guid when migrated.
         */
        public final String guid;
        public final String remarks;
        public final String address;
        public final int port;
        public final String subid;

        public VmessBean(String guid, String remarks, String address, int port, String subid) {
            this.guid = guid;
            this.remarks = remarks;
            this.address = address;
            this.port = port;
            this.subid = subid;
        }
    }
}
