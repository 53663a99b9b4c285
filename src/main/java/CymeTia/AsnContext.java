package CymeTia;

// The decoding context handed to AsnSequence.parse.
class AsnContext {
}
