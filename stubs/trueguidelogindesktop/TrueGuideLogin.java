/*
 * Stand-in for the maker's login module. Reception_ReportsLib only declares a field of this type.
 */
package trueguidelogindesktop;

public class TrueGuideLogin {
}
