// Stand-in for the host: rotation axis making quaternions from angles.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252495_ = radians -> new Quaternionf().rotationX(-radians); // XN
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians);  // XP
    Axis f_252392_ = radians -> new Quaternionf().rotationY(-radians); // YN
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);  // YP
    Axis f_252393_ = radians -> new Quaternionf().rotationZ(-radians); // ZN
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);  // ZP

    // rotation
    Quaternionf m_252961_(float radians);

    // rotationDegrees
    default Quaternionf m_252977_(float degrees) {
        return m_252961_(degrees * ((float) Math.PI / 180.0F));
    }
}
