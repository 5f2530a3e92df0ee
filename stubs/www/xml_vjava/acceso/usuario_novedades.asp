<?xml version="1.0" encoding="UTF-8"?>
<novedades><conexion><estado>SIN_NOVEDADES</estado></conexion></novedades>
