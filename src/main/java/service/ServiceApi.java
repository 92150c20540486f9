/* The Play-services API a request belongs to. */
package service;

public interface ServiceApi {
}
