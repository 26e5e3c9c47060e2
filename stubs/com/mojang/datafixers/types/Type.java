// Stand-in for the host: DataFixerUpper type marker.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
