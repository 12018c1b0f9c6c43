package solsavo.viewer.presentation;

class AccessorTag {}
