// Stand-in for the vivo ad SDK (an ad service), not the vivo SDK itself.
package com.vivo.mobilead.model;

public class VLocation {
}
