package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u;

/**
 * Turns a pending object name of the reader into the matching string value
 * token, so that the name can be read as a value.
 */
final class b extends u{
	
 @Override
 public final void a (a_2 reader) {
	if (reader instanceof h) {
      ((h) reader).o();
    } else {
      int p = reader.i;
      if (p == 0) {
        p = a_2.access$3200(reader);
      }
      if (p == 13) {
        reader.i = 9;
      } else if (p == 12) {
        reader.i = 8;
      } else if (p == 14) {
        reader.i = 10;
      } else {
        throw new IllegalStateException(strings[1] + reader.f() + strings[0] + a_2.access$3300(reader) + strings[2] + reader.u() + strings[3] + reader.q());
      }
    }
 }
	
  /**
   * Parts of the message thrown when the next token is not a name.
   */
  private static final String strings[]=new String[4];
 
  static {
	  for (int index = 0; index < strings.length; index++) {
		  char[] arr = "".toCharArray();
		  int j = arr.length;
		  int c = 0;
		  // the first char is always decoded, then the rest of the array
		  do {
			  final int o;
			  switch (c % 5) {
			  case 0: o = 84; break;
			  case 1: o = 111; break;
			  case 2: o = 27; break;
			  case 3: o = 11; break;
			  default: o = 63; break;
			  }
			  arr[c] = (char) (arr[c] ^ o);
			  c++;
		  } while (c < j);
		  strings[index] = new String(arr).intern();
	  }
  }
}
