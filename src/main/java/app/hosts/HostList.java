/*
 * Holds a list of Host entries plus an enabled flag; the list is built from JSON, copied by clone
 * and queried for the state of its first host. fromJson keeps only non-null, enabled hosts and
 * always returns a list whose flag starts false; enable sets the flag afterwards.
 */
package app.hosts;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HostList implements Cloneable {
    public final ArrayList<Host> hosts;
    public boolean enabled;

    public HostList(ArrayList<Host> arrayList) {
        this(arrayList, false);
    }

    public static HostList fromJson(JSONObject jsonObject) {
        ArrayList arrayList = new ArrayList();
        if (jsonObject != null) {
            // A missing "hosts" array or a bad element ends parsing silently but keeps the hosts
            // already added; a null object gives an empty list.
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("hosts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    Host host = Host.fromJson(jsonObject2);
                    if (host != null && host.isEnabled()) {
                        arrayList.add(host);
                    }
                }
            } catch (Exception e) {
            }
        }
        return new HostList(arrayList);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isPrimaryHostEnabled() {
        ArrayList<Host> arrayList = this.hosts;
        // A null or empty list counts as disabled; otherwise the first host alone decides.
        if (arrayList == null || arrayList.size() <= 0) {
            return false;
        }
        return this.hosts.get(0).isEnabled();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ArrayList arrayList = new ArrayList();
        ArrayList<Host> arrayList2 = this.hosts;
        if (arrayList2 != null && arrayList2.size() > 0) {
            // Each host is copied through Host.clone into a new list, and the enabled flag is
            // carried over below.
            for (Host host : this.hosts) {
                arrayList.add((Host) host.clone());
            }
        }
        HostList hostList = new HostList(arrayList);
        hostList.enabled = this.enabled;
        return hostList;
    }

    public void enable() {
        this.enabled = true;
    }

    public HostList(ArrayList<Host> arrayList, boolean z) {
        this.hosts = arrayList;
        this.enabled = z;
    }
}
