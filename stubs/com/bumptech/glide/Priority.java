// Stand-in for Glide 4.x (com.bumptech.glide.Priority): the load priority the app asks for; HIGH
// is passed on to Picasso's Priority.HIGH.
package com.bumptech.glide;

public enum Priority {
    HIGH
}
