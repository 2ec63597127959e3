/*
 * Describes a named type and its indexed elements; getElementIndex turns a name into the index
 * that getElementName, getElementDescriptor and the other element methods take.
 */
package app.descriptor;

import com.bumptech.glide.e_2;

import java.util.List;

public interface TypeDescriptor {

  String getName();

  boolean isNullable();

  int getElementIndex(String name);

  e_2 getOwner();

  int getElementCount();

  String getElementName(int index);

  List getAnnotations();

  List getElementAnnotations(int index);

  TypeDescriptor getElementDescriptor(int index);

  boolean isInline();

  boolean isElementOptional(int index);

}
