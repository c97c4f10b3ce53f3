package dortanex.tech.core;

/**
 * The banner listener.
 */
public interface xsYEBYgBYIIIHfasYKGNmRO9 extends AdUnitListener {
}
