// Stand-in for Play services.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends RuntimeException {
}
