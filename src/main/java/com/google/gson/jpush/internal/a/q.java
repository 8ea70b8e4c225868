/*
 * Builds reflection-based type adapters: for any type token whose raw class is assignable to
 * Object, it gets an object constructor from constructorConstructor and a map from JSON name to
 * bound field, and wraps both in an s adapter. The map is built by walking the class and then each
 * superclass up to Object, resolving every field's generic type against the token being walked.
 * Fields the excluder rejects in both directions are skipped. A field gets one entry per name, and
 * a name that is already in the map causes an IllegalArgumentException.
 */
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.a.a_2;
import com.google.gson.jpush.al;
import com.google.gson.jpush.am;
import com.google.gson.jpush.internal.ae;
import com.google.gson.jpush.internal.af;
import com.google.gson.jpush.k;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Creates type adapters that reflect over the fields of a class.
 */
public final class q implements am {

	private static final String text;

  /**
   * Package-visible so that access$3000 can reach it through the factory argument when it resolves
   * an annotated field adapter.
   */
  final com.google.gson.jpush.internal.f constructorConstructor;
  private final com.google.gson.jpush.j namingStrategy;
  private final com.google.gson.jpush.internal.s excluder;

  public q(com.google.gson.jpush.internal.f constructorConstructor,
      com.google.gson.jpush.j namingStrategy, com.google.gson.jpush.internal.s excluder) {
    this.constructorConstructor = constructorConstructor;
    this.namingStrategy = namingStrategy;
    this.excluder = excluder;
  }

  // adapter for a field, taken from its adapter annotation when that yields one
  static al access$3000(q factory, k context, Field field, a_2 fieldType) {
    com.google.gson.jpush.annotations.b annotation = field.getAnnotation(com.google.gson.jpush.annotations.b.class);
    al adapter;
    if (annotation != null) {
      adapter = g.a(factory.constructorConstructor, context, fieldType, annotation);
      if (adapter != null) {
        return adapter;
      }
    }
    adapter = context.a(fieldType);
    return adapter;
  }

  /**
   * Always returns at least one name, and the first is the primary one; for example, an annotation
   * with name "id" and alternates {"uid"} yields ["id", "uid"], while an unannotated field yields
   * only the naming strategy's name.
   */
  private List<String> getFieldNames(Field field) {
    com.google.gson.jpush.j namingStrategy = this.namingStrategy;
    com.google.gson.jpush.annotations.c annotation = field.getAnnotation(com.google.gson.jpush.annotations.c.class);
    List<String> fieldNames = new LinkedList<String>();

    if (annotation == null) {
      String name = namingStrategy.a(field);
      fieldNames.add(name);

    } else {
      String serializedName = annotation.a();
      fieldNames.add(serializedName);
      String[] alternates = annotation.b();
      for (String alternate : alternates) {
        fieldNames.add(alternate);
      }
    }

    return fieldNames;
  }

  @Override
  public final <T> al<T> a(final k context, final a_2<T> type) {
    Class<? super T> raw = type.a();

    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    ae<T> constructor = constructorConstructor.a(type);
    return new s<T>(constructor, getBoundFields(context, type, raw), (byte) 0);
  }

  private Map<String, t> getBoundFields(k context,
		  a_2<?> type, Class<?> raw) {
    Map<String, t> result = new LinkedHashMap<String, t>();
    // Interfaces declare no instance fields to bind, so an empty map is returned at once.
    if (raw.isInterface()) {
      return result;
    }

    // Kept before the loop because type is reassigned to each superclass token below; the error
    // message reports the type that was first asked for.
    final Type declaredType = type.b();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = excludeField(field, true);
        boolean deserialize = excludeField(field, false);
        // excludeField returns true when the field is kept, so a field is skipped only when it is
        // rejected for both serialization and deserialization.
        if (!serialize && !deserialize) {
          continue;
        }

        // Needed so that private fields can be read and written reflectively by the bound field.
        field.setAccessible(true);
        // Resolves type variables against the current token; for example, a field declared as T in
        // Box<T>, reached through Box<String>, resolves to String.
        Type fieldType = com.google.gson.jpush.internal.b.a(type.b(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        t previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          if (i != 0) {
        	  serialize = false; 
          } // only serialize the default name
          a_2<?> fieldTypeToken = a_2.a(fieldType);
          boolean isPrimitive = af.a((Type) fieldTypeToken.a());
          t boundField = new r(this, name, serialize, deserialize, context, field, fieldTypeToken, isPrimitive);
          // previous keeps the first entry displaced by any of this field's names. Subclasses are
          // walked first, so a superclass field that reuses a subclass name also counts as a
          // clash.
          t replaced = result.put(name, boundField);
          if (previous == null) {
        	  previous = replaced;
          }
        }
        if (previous != null) {
          throw new IllegalArgumentException(declaredType + text + previous.g);
        }
      }
      // Moves to the superclass with its generic parameters resolved against the current type, so
      // inherited fields get concrete types too.
      type = a_2.a(com.google.gson.jpush.internal.b.a(type.b(), raw, raw.getGenericSuperclass()));
      raw = type.a();
    }
    return result;
  }

  /**
   * True only when the excluder rejects neither the field's declared type nor the field itself for
   * the given direction.
   */
  private boolean excludeField(Field f, boolean serialize) {
    com.google.gson.jpush.internal.s excluder = this.excluder;
    return !excluder.a(f.getType(), serialize) && !excluder.a(f, serialize);
  }
  
  static {
	  char[] arr = "".toCharArray(); 
	  int j = arr.length; 
	  int index = 0;
	  // the first char is always decoded, then the rest of the array
	  do {
		  final int o; 
		  switch (index % 5) {
		  case 0: o = 56;	break; 
		  case 1: o = 125;	break; 
		  case 2: o = 111;	break;  
		  case 3: o = 51;	break; 
		  default:o = 25;	break; 
		  }
		  arr[index] = (char) (arr[index] ^ o);  
		  index++;
	  } while (index < j);
	  text = new String(arr).intern();
  }
}
