// Stand-in for Google's data transport runtime (datatransport, served only on Google's Maven): a transport
// context (backend and priority an event goes through).
package f5;

public final class s_2 {
}
