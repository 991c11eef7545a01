/*
 * Carries a list of departure ports on top of the inherited ServiceResult, each port holding an
 * int ident and three string fields; the list getter never returns null.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class RouteDepartPortGroupModel extends ServiceResult {

    private List<DepartPort> departPorts;

    public List<DepartPort> getDepartPorts() {
        // Creates and stores an empty ArrayList on first read, so callers can iterate or add
        // without a null check; after setDepartPorts(null), the next read creates a fresh empty
        // list.
        if (departPorts == null) {
            departPorts = new ArrayList<>();
        }
        return departPorts;
    }

    public void setDepartPorts(List<DepartPort> departPorts) {
        this.departPorts = departPorts;
    }

    public static class DepartPort {
        /**
         * An int, so an unset ident reads as 0 rather than null.
         */
        private int ident;

        private String port_city ;
        private String port_photo ;
        private String port_zone ;

        public int getIdent() {
            return ident;
        }

        public void setIdent(int ident) {
            this.ident = ident;
        }

        public String getPort_city() {
            return port_city;
        }

        public void setPort_city(String port_city) {
            this.port_city = port_city;
        }

        public String getPort_photo() {
            return port_photo;
        }

        public void setPort_photo(String port_photo) {
            this.port_photo = port_photo;
        }

        public String getPort_zone() {
            return port_zone;
        }

        public void setPort_zone(String port_zone) {
            this.port_zone = port_zone;
        }

    }
}
