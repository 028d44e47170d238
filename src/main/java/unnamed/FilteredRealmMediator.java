/*
 * Wraps another b16 and restricts it to a fixed set of model classes that the constructor computes
 * once. Most operations first check the object's or class's type with checkClassInSchema and then
 * forward to the wrapped mediator unchanged. i() filters the wrapped schema map, and l() returns
 * the set itself. The set is unmodifiable after construction, so every check sees the same schema.
 */
package unnamed;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FilteredRealmMediator extends b16
{
	/**
	 * May be null; the allowed set is then empty and u() returns true.
	 */
	public final b16 mediator;
	public final Set<Class<? extends q06>> allowedClasses;

	public FilteredRealmMediator(b16 realmMediator, Collection<Class<? extends q06>> allowedClasses, boolean allClasses) {
		this.mediator = realmMediator;
		Set<Class<? extends q06>> filteredSet = new HashSet<>();
		if (realmMediator != null) {
			Set<Class<? extends q06>> modelClasses = realmMediator.l();
			// allClasses decides how the collection is read. False keeps the given classes that
			// the wrapped mediator knows, and true keeps every known class not in the collection.
			// Example: known {A,B,C} and given {B,D} yield {B} for false and {A,C} for true.
			if (!allClasses) {
				for (Class<? extends q06> clazz : allowedClasses) {
					if (modelClasses.contains(clazz)) {
						filteredSet.add(clazz);
					}
				}
			} else {
				for (Class<? extends q06> clazz : modelClasses) {
					if (!allowedClasses.contains(clazz)) {
						filteredSet.add(clazz);
					}
				}
			}
		}
		// Made unmodifiable so that l() can hand the set out directly without callers altering the
		// schema.
		this.allowedClasses = Collections.unmodifiableSet(filteredSet);
	}

	@Override
	public <E extends q06> E c(io.realm.c realm, E realmObject, boolean update, Map<q06, x06> cache, Set<ef3> flags) {
		// The check runs on the class that Util.c returns for the object's runtime class, not on
		// getClass() itself.
		checkClassInSchema(Util.c(realmObject.getClass()));
		return mediator.c(realm, realmObject, update, cache, flags);
	}

	@Override
	public ep0 d(Class<? extends q06> clazz, OsSchemaInfo schemaInfo) {
		checkClassInSchema(clazz);
		return mediator.d(clazz, schemaInfo);
	}

	@Override
	public <E extends q06> E e(E realmObject, int maxDepth, Map<q06, x06.a<q06>> cache) {
		checkClassInSchema(Util.c(realmObject.getClass()));
		return mediator.e(realmObject, maxDepth, cache);
	}

	@Override
	public <E extends q06> E f(Class<E> clazz, io.realm.c realm, JSONObject json, boolean update) throws JSONException {
		checkClassInSchema(clazz);
		return mediator.f(clazz, realm, json, update);
	}

	@Override
	public <T extends q06> Class<T> h(String className) {
		// Forwards to the wrapped mediator's g and does no schema check, so any class name the
		// wrapped mediator resolves is returned.
		return mediator.g(className);
	}

	@Override
	public Map<Class<? extends q06>, OsObjectSchemaInfo> i() {
		// A new map is built on each call, so changing the result leaves this mediator untouched;
		// only entries whose class is allowed are copied.
		Map<Class<? extends q06>, OsObjectSchemaInfo> map = new HashMap<>();
		for (Map.Entry<Class<? extends q06>, OsObjectSchemaInfo> entry : mediator.i().entrySet()) {
			if (allowedClasses.contains(entry.getKey())) {
				map.put(entry.getKey(), entry.getValue());
			}
		}
		return map;
	}

	@Override
	public Set<Class<? extends q06>> l() {
		return allowedClasses;
	}

	@Override
	public String o(Class<? extends q06> clazz) {
		checkClassInSchema(clazz);
		return mediator.n(clazz);
	}

	@Override
	public boolean q(Class<? extends q06> clazz) {
		// No schema check here, so classes outside the allowed set are answered too.
		return mediator.p(clazz);
	}

	@Override
	public long r(io.realm.c realm, q06 row, Map<q06, Long> cache) {
		checkClassInSchema(Util.c(row.getClass()));
		return mediator.r(realm, row, cache);
	}

	@Override
	public <E extends q06> boolean s(Class<E> clazz) {
		checkClassInSchema(Util.c(clazz));
		return mediator.s(clazz);
	}

	@Override
	public <E extends q06> E t(Class<E> clazz, Object baseRealm, gt6 row, ep0 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
		checkClassInSchema(clazz);
		return mediator.t(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
	}

	@Override
	public boolean u() {
		// With no wrapped mediator this reports true instead of dereferencing null.
		return mediator == null ? true : mediator.u();
	}

	@Override
	public <E extends q06> void v(io.realm.c realm, E realmObject, E newObject, Map<q06, x06> cache, Set<ef3> flags) {
		checkClassInSchema(Util.c(newObject.getClass()));
		mediator.v(realm, realmObject, newObject, cache, flags);
	}

	/**
	 * Reports a class outside the allowed set through o35.a, using the class's simple name. The
	 * forwarding methods reach the wrapped mediator only after this returns.
	 */
	public final void checkClassInSchema(Class<? extends q06> clazz) {
		if (!allowedClasses.contains(clazz)) {
			o35.a(clazz.getSimpleName() + " is not part of the schema for this Realm");
		}
	}
}
