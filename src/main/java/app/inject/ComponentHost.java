/*
 * Holds one ComponentState and a ScopeRegistry, and lets each module still pending in that state
 * create its instances. dispatchEvents passes each module a new InstanceContext that carries the
 * state's scope and the state itself.
 */
package app.inject;

import com.google.android.gms.internal.ads.ScopeRegistry;
import com.google.android.gms.internal.ads.InstanceContext;

import app.config.ComponentModule;

import java.util.Iterator;

import state.ComponentState;

public final class ComponentHost {
    public final ComponentState component;
    public final ScopeRegistry registry = new ScopeRegistry(3);

    public ComponentHost() {
        this.component = new ComponentState(this);
    }

    public final void dispatchEvents() {
        ComponentState componentState = this.component;
        // Returns early while the state is inactive or nothing is pending. The pending list is not
        // cleared here, so a second call runs create on the same modules again.
        if (!componentState.active || componentState.registry.pendingModules.isEmpty()) {
            return;
        }
        Iterator it = componentState.registry.pendingModules.iterator();
        while (it.hasNext()) {
            ((ComponentModule) it.next()).create(new InstanceContext(componentState.scope, componentState, null));
        }
    }
}
