#!/bin/bash
# Builds the JNI stand-ins for the app's native libraries photo-core and reduce:
# OUTDIR/libphoto-core.so and OUTDIR/libreduce.so. Usage: build.sh OUTDIR
set -e
out=${1:?usage: build.sh OUTDIR}
dir=$(dirname "$0")
: "${JAVA_HOME:=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}"
mkdir -p "$out"
inc="-I$JAVA_HOME/include -I$JAVA_HOME/include/linux"
gcc -shared -fPIC -O2 $inc -o "$out/libphoto-core.so" "$dir/photo-core.c" -lm
gcc -shared -fPIC -O2 $inc -o "$out/libreduce.so" "$dir/reduce.c" -lm
